/*
 * Produces the data behind the account page as a suspending function whose work depends on the
 * index it was built with. The delete branch goes through the view model's API service. The page
 * branch reads the stored Firebase sign-in and two shared preference values. It builds four
 * SettingsPageDataModel rows: email, subscription, logout and delete. FirebaseAuth is kept in
 * AuthHolder and created only when that holder is still null.
 */
package account

import actions.LockAction
import auth.AuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import org.syretec.dorsanix.data.models.ApiCommonResponse
import org.syretec.dorsanix.data.models.DeleteFirebaseUserParam
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accountPage.AccountPageViewModel
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel
import org.syretec.dorsanix.utils.revenuecatUtils.data.ActivePremiumPlanDataModel
import m8.*
import res.DrawableResources
import res.StringResources

// caseIndex 0 deletes the account on the server and yields its status code,
// any other value builds the items shown on the account page
class AccountPageSuspendLambda(
    private val viewModel: AccountPageViewModel,
    private val caseIndex: Int
) : suspend () -> Any {

    override suspend fun invoke(): Any = when (caseIndex) {
        0 -> {
            val apiService = viewModel.apiService
            val response: ApiCommonResponse = apiService.deleteFirebaseUser(DeleteFirebaseUserParam())
            // A missing status becomes 0, so this branch always returns an Int.
            response.status ?: 0
        }
        else -> {
            val repo = viewModel.accountPageRepository
            // Running inside the repository context is what lets the getString calls below resolve
            // the string resources.
            repo.context.run {
                val email = getString(StringResources.email)
                // Creation is attempted only while the holder is null. runCatching swallows a
                // failure, such as FirebaseApp not being initialized, which leaves the holder null
                // and the email row empty.
                if (AuthHolder.firebaseAuth == null) {
                    runCatching {
                        AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                    }
                }
                val currentUser: FirebaseUser? = AuthHolder.firebaseAuth?.currentUser
                // With no signed-in user, or a user without an email, the row message is an empty
                // string.
                val userId = currentUser?.email ?: ""
                val settingsPagePremiumModel = SettingsPageDataModel(
                    icon = DrawableResources.ic_user_email,
                    title = email,
                    message = userId
                )

                val premiumSubStatus = if (AppSharedPrefs.PREMIUM_SUB_STATUS) getString(StringResources.premium_is_active) else getString(StringResources.premium_is_inactive)

                // prep active premium plan data
                val activePremiumPlanDataUnmodified = AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA
                // Any exception while parsing the stored plan data gives null, so productId falls
                // back to an empty string.
                val activePremiumPlanData = (try {
                    m8.g().c(ActivePremiumPlanDataModel::class.java, activePremiumPlanDataUnmodified)
                } catch (_: Exception) {
                    null
                }) as ActivePremiumPlanDataModel?
                val productId = activePremiumPlanData?.productId ?: ""
                // The checks run in order and the first that holds picks the plan label. If none
                // holds, the subscription row has an empty message.
                val activePlan = when {
                    ya.j.o0(productId, "month", false) -> getString(StringResources.monthly_plan)
                    ya.j.o0(productId, "year", false) -> getString(StringResources.annual_plan)
                    ya.j.o0(productId, "life", false) -> getString(StringResources.lifetime_plan)
                    else -> ""
                }


                val settingsPageSubscriptionModel = SettingsPageDataModel(
                    icon = DrawableResources.ic_crown,
                    title = premiumSubStatus,
                    message = activePlan
                )

                val logoutText = getString(StringResources.logout)
                // Only the logout and delete rows carry an arrow and a LockAction identifier,
                // which sets them apart from the two information rows.
                val settingsPageLogoutModel = SettingsPageDataModel(
                    icon = DrawableResources.ic_logout,
                    title = logoutText,
                    hasArrow = true,
                    identifiers = LockAction.LOGOUT
                )

                val deleteAccountText = getString(StringResources.delete_account)
                val accountDeleteModel = SettingsPageDataModel(
                    icon = DrawableResources.ic_delete,
                    title = deleteAccountText,
                    hasArrow = true,
                    identifiers = LockAction.DELETE
                )

                // The rows are handed over in this fixed order: email, subscription, logout,
                // delete. The result of this call is what the branch returns.
                ca.o_2.F(arrayOf(settingsPagePremiumModel, settingsPageSubscriptionModel, settingsPageLogoutModel, accountDeleteModel))
            }
        }
    }
}
