package app.session

import android.content.Intent
import androidx.compose.runtime.State
import app.context.AppContext
import app.firebase.getFirebaseAuth
import app.res.StringResources
import app.util.DataClassHelper
import kotlinx.coroutines.delay
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel

/**
 * The sign-in jobs of the SessionTask grab-bag (modes SCHEDULE_SIGN_IN and SCHEDULE_DEEP_LINK,
 * moved here; the grab-bag calls these). Signed in means Firebase has a current user.
 */
object SessionSignInJobs {

    /**
     * Signs in through the view model on true and shows the failure message on false;
     * [viewModel] is read only on true.
     */
    suspend fun scheduleSignIn(condition: Boolean, viewModel: SignInPageViewModel) {
        if (condition) {
            viewModel.signIn("google")
        } else {
            DataClassHelper.showMessage(StringResources.fail)
        }
    }

    /**
     * Polls until cancelled; opens the main screen once signed in and the state reads 1. A true
     * [condition] ends the job at once, without reading the state or polling.
     */
    suspend fun scheduleDeepLink(condition: Boolean, signInActivityCompletedState: State<*>) {
        if (condition) {
            return
        }
        while (true) {
            // The state value is read as any Number, so 1, 1L or 1.0 all pass, while a
            // null or non-numeric value throws.
            if (getFirebaseAuth().currentUser != null && (signInActivityCompletedState.value as Number).toInt()==1 ) {
                val context = AppContext.get()
                val intent = Intent(AppContext.get(), MainActivity::class.java).apply {
                    // NEW_TASK lets the start work from a non-activity context; with
                    // CLEAR_TASK the existing task is emptied, so MainActivity becomes its
                    // only activity.
                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }

                context.startActivity(intent)
            }

            delay(500)
        }
    }
}
