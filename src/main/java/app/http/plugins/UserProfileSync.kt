package app.http.plugins

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.net.VpnService
import android.support.v4.media.session.b_2
import app.auth.AuthHolder
import app.log.Logger
import app.premium2.PremiumBilling
import app.util.AppContext
import app.util.AppContextHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import common.StateReducer
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.service.MyDeviceAdminReceiver
import org.syretec.dorsanix.utils.revenuecatUtils.data.ActivePremiumPlanDataModel

/**
 * The account syncs of the main view model for the signed-in user [token] (the Firebase uid); an
 * anonymous user syncs nothing. [refreshUserProfile] stores the server's active plan (after a
 * purchase sync when the server has none) and the referral data; [syncUserSwitches] applies the
 * user's switches (with an active plan) and the server's force switches.
 */
object UserProfileSync {

    suspend fun refreshUserProfile(viewModel: MainActivityPageViewModel, token: String) {
        val apiService = viewModel.apiService
        if (AuthHolder.auth == null) {
            runCatching { AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
        }
        val firebaseUser = AuthHolder.auth?.currentUser
        if (firebaseUser != null && firebaseUser.b0()) return

        val user = apiService.fetchUserProfile(token).data?.user
        // Only the first premium entry whose status is "active" is used.
        val activePlan = user?.premium?.find { it.status == "active" }
        if (activePlan != null) {
            // If the saved plan cannot be parsed, a fresh model is used. Only orderID, planName
            // and purchaseToken come from the server; the other saved fields are kept.
            val savedPlan = try {
                Gson().fromJson(AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA, ActivePremiumPlanDataModel::class.java)
            } catch (e: Exception) {
                null
            } as ActivePremiumPlanDataModel?
            b_2.u(
                (savedPlan ?: ActivePremiumPlanDataModel()).copy(
                    orderID = activePlan.orderID,
                    productId = activePlan.planName,
                    purchaseToken = activePlan.purchaseToken
                ), 1
            )
        } else {
            // No active plan on the server: sync purchases, then read the profile again
            PremiumBilling.syncPremiumStatus(AppContextHolder.context())
            val refreshedUser = apiService.fetchUserProfile(token).data?.user
            val refreshedPlan = refreshedUser?.premium?.find { it.status == "active" }
            if (refreshedPlan != null) {
                val savedPlan = try {
                    Gson().fromJson(AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA, ActivePremiumPlanDataModel::class.java)
                } catch (e: Exception) {
                    null
                } as ActivePremiumPlanDataModel?
                b_2.u(
                    (savedPlan ?: ActivePremiumPlanDataModel()).copy(
                        orderID = refreshedPlan.orderID,
                        productId = refreshedPlan.planName,
                        purchaseToken = refreshedPlan.purchaseToken
                    ), 1
                )
            }
        }

        // This is posted whether or not an active plan was found.
        viewModel.dispatcher.dispatch(StateReducer(19))

        val prefs = AppSharedPrefs
        val referralPoints = user?.referralPoints
        // The stored value is referral points minus redeemed points. For example, 120 referral and
        // 20 redeemed gives 100, and null redeemed counts as 0. Null referral points keep the
        // stored value.
        prefs.REFERRAL_POINTS = if (referralPoints != null) {
            referralPoints - (user.redeemedPoints ?: 0)
        } else {
            prefs.REFERRAL_POINTS
        }
        Logger.debug()
        prefs.MY_REFERRAL_CODE = user?.referralCode ?: prefs.MY_REFERRAL_CODE
        // Unlike the code and the points, the count resets to 0 when the server omits it.
        prefs.REFERRAL_COUNT = user?.totalReferrals ?: 0
        b_2.I(user?.referralCode ?: prefs.MY_REFERRAL_CODE)
    }

    suspend fun syncUserSwitches(viewModel: MainActivityPageViewModel, token: String) {
        if (AuthHolder.auth == null) {
            runCatching { AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
        }
        val firebaseUser = AuthHolder.auth?.currentUser
        if (firebaseUser != null && firebaseUser.b0()) return

        val user = viewModel.apiService.fetchUserProfile(token).data?.user
        val activePlan = user?.premium?.find { it.status == "active" }
        if (activePlan != null) {
            // Switches are applied only with an active plan, and a missing switch becomes false. A
            // failure part way through leaves the earlier assignments in place.
            runCatching {
                val switches = user.switches
                val prefs = AppSharedPrefs
                prefs.WEB_CURTAIN = switches?.web_curtain ?: false
                prefs.WEB_CURTAIN_WITH_APPS = switches?.web_curtain_with_apps ?: false
                // The family filter needs the VPN permission to be granted
                prefs.FAMILY_FILTER = VpnService.prepare(AppContext.get()) == null && switches?.family_filter ?: false
                prefs.ADULT_FILTER = switches?.adult_filter ?: false
                prefs.SOCIAL_MEDIA_FILTER = switches?.social_media_filter ?: false
                prefs.GAMBLING_FILTER = switches?.gambling_filter ?: false
                prefs.BLOCK_UNSUPPORTED_BROWSER_STATUS = switches?.block_unsupported_browser_status ?: false
                prefs.BLOCK_IMAGE_SEARCH = switches?.block_image_search ?: false
                prefs.BLOCK_VIDEO_SEARCH = switches?.block_video_search ?: false
                prefs.BLOCK_IN_APP_BROWSER = switches?.block_in_app_browser ?: false
                val context = AppContextHolder.context()
                val dpm = context.getSystemService("device_policy") as DevicePolicyManager
                // This is true only while the device admin receiver is active and the server asks
                // for it.
                prefs.PREVENT_UNINSTALL =
                    dpm.isAdminActive(ComponentName(context, MyDeviceAdminReceiver::class.java)) &&
                        switches?.prevent_uninstall ?: false
            }
        }
        // Force switches are applied with or without an active plan. A null user or missing force
        // switches ends the method here.
        val forceSwitches = user?.forceSwitches ?: return
        viewModel.applyForceSwitches(forceSwitches)
    }
}
