package app.dialogs

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.auth.AuthHolder
import app.firebase.getFirebaseAuth
import app.log.LoggerHolder
import app.pageactions.ActionSuspendLambda
import app.premium2.PremiumBilling
import app.util.AppContext
import com.revenuecat.purchases.Package
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity

class PurchaseOnboardingFlow(
    val activity: Activity,
    val rcPackage: Package,
    val loadingState: MutableState<Boolean>,
    val variant: Int)
    : suspend (CoroutineScope) -> Unit {
    /** The form its callers build it with: the compiled suspend lambda's (unused) continuation before the variant. */
    constructor(activity: Activity, rcPackage: Package, loadingState: MutableState<Boolean>, continuation: Continuation<*>?, variant: Int) :
        this(activity, rcPackage, loadingState, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        // A signed-in user skips the authentication step.
        val isAuthSuccess = if (getFirebaseAuth().currentUser != null) {
            LoggerHolder.logger.broadcastMessage()
            true
        } else {
            AuthHolder.awaitAuth()
        }
        if (!isAuthSuccess) {
            // The kind of ActionSuspendLambda after failed authentication depends on variant
            // (4, 6, 9, unknown variants 10); each shows the "Something went wrong" retry toast.
            val pageNumber = when (variant) {
                0 -> 4
                1 -> 6
                2 -> 9
                else -> 10
            }
            // Shown on the main thread before the loading flag is cleared.
            withContext(Dispatchers.Main, ActionSuspendLambda(2, null, pageNumber) as suspend CoroutineScope.() -> Any?)
            loadingState.value = false
            return
        }
        val isSuccess = PremiumBilling.purchaseAndReport(activity, rcPackage).first
        if (isSuccess) {
            // Set before launching MainActivity; CLEAR_TASK removes the onboarding screens from
            // the back stack.
            AppSharedPrefs.IS_ONBOARDING_COMPLETE = true
            AppContext.get().startActivity(
                Intent(AppContext.get(), MainActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        } else {
            // After a failed purchase only variants 1 and 2 show the retry toast (kinds 5, 8);
            // the others show nothing.
            when (variant) {
                1 -> {
                    withContext(Dispatchers.Main, ActionSuspendLambda(2, null, 5) as suspend CoroutineScope.() -> Any?)
                }
                2 -> {
                    withContext(Dispatchers.Main, ActionSuspendLambda(2, null, 8) as suspend CoroutineScope.() -> Any?)
                }
            }
        }
        // Runs on both the success and failure paths.
        loadingState.value = false
    }
}
