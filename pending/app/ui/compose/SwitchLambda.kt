/*
 * Maps an Int selector to one of 24 small single-argument behaviours inside one invoke: reading a
 * property, casting and returning Unit, copying a state object with fixed field values, checking
 * connectivity and showing a toast, drawing a random number, testing for null, or making a
 * reflected Field accessible. Every branch that casts throws ClassCastException when arg has
 * another type. Because selector is a val, one instance always runs the same branch.
 */
package app.ui.compose
import I9.*
import H9.*

import A9.q_2
import A9.t_2
import A9.u_2
import X0.V_2
import android.net.ConnectivityManager
import androidx.activity.result.ActivityResult
import calsaro.CalsaRoWindowState
import app.buddy.ui.BuddyListContent
import app.focus.session.FocusSessionState
import app.log.ErrorReporter
import app.measurement.AppContextHolder
import app.fenrotro.FenroTroState
import app.res.StringResources
import app.statistics.StatisticsPageState
import app.util2.SharedUtils
import java.lang.reflect.Field
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.random.Random
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

// One body shared by several single-argument lambdas; [selector] picks which one runs.
class SwitchLambda(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            // Read-only branches return the field value and leave the state untouched; 2 and 4
            // read the same purchaseApiSuccessResponse.
            0 -> (arg as StatisticsPageState).selectedTabIndex
            1 -> {
                // Branches 1, 6, 8 and 22 and the else branch only cast arg and return Unit, so
                // their only effect is to fail on a wrong type.
                arg as V_2
                Unit
            }
            2 -> (arg as FenroTroState).purchaseApiSuccessResponse
            3 -> (arg as FenroTroState).selectedPurchaseItem
            4 -> (arg as FenroTroState).purchaseApiSuccessResponse
            5 -> {
                com.google.android.gms.internal.mlkit_common.a_2.e(arg as k0.g, BuddyListContent.content)
                Unit
            }
            6 -> {
                arg as V_2
                Unit
            }
            7 -> {
                // Registers one q_2 on e under H9.f_2.j and two entries on f under the same phase
                // I9.b_2.k, t_2 first and then q_2; this q_2 is built with 1, while the one above
                // is built with 0.
                val client = arg as v9.c_2
                // the holder's value is read but not used
                u_2.a
                client.e.f(H9.f_2.j, q_2(3, null, 0))
                val responsePipeline = client.f
                val phase = I9.b_2.k
                responsePipeline.f(phase, t_2(client, null))
                responsePipeline.f(phase, q_2(3, null, 1))
                Unit
            }
            8 -> {
                arg as z9.e_2
                Unit
            }
            // Ignores arg entirely, so even null is accepted.
            9 -> Unit
            // Only customMessage changes; every other window-state field is copied as is.
            10 -> (arg as CalsaRoWindowState).copy(customMessage = AppSharedPrefs.CUSTOM_BLOCK_MESSAGE)
            11 -> {
                // The cast sits outside the try, so a wrong type escapes instead of reaching
                // ErrorReporter; the result's contents are never read.
                arg as ActivityResult
                try {
                    val activeNetworkInfo = (AppContextHolder.appContext()
                        .getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    // A connected network returns early with no toast. A null network info, a
                    // disconnected one, or any exception from the lookup all fall through to the
                    // toast.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        return Unit
                    }
                } catch (e: Exception) {
                    ErrorReporter.report()
                }
                // reached when there is no connection or the check failed
                SharedUtils.showToast(StringResources.something_went_wrong_try_again)
                Unit
            }
            // nextInt gives 0 to 2147418111, so adding 65536 yields 65536 to 2147483647, which
            // equals Int.MAX_VALUE and never overflows.
            12 -> Random.nextInt(2147418112) + 65536
            // Returns a Boolean rather than Unit, true only for null.
            13 -> arg == null
            14 -> {
                (arg as Field).isAccessible = true
                arg
            }
            // 15 and 17 both stop the session, zero the time, set loading and show help; 15 clears
            // focusSessionSuccessContent, while 17 hides the success dialog instead.
            15 -> (arg as FocusSessionState).copy(
                isSessionActive = false,
                remainingTimeMillis = 0L,
                isLoading = true,
                isMessageBoxVisible = false,
                isHelpDialogVisible = true,
                focusSessionSuccessContent = ""
            )

            // Resets to idle: session off, time zero, and loading, message box and help all off.
            16 -> (arg as FocusSessionState).copy(
                isSessionActive = false,
                remainingTimeMillis = 0L,
                isLoading = false,
                isMessageBoxVisible = false,
                isHelpDialogVisible = false,
                focusSessionSuccessContent = ""
            )
            17 -> (arg as FocusSessionState).copy(
                isSessionActive = false,
                remainingTimeMillis = 0L,
                isLoading = true,
                isMessageBoxVisible = false,
                isHelpDialogVisible = true,
                isSuccessDialogVisible = false
            )
            // Hides the success dialog and empties its three texts, leaving the session and
            // loading flags untouched.
            18 -> (arg as FocusSessionState).copy(
                isSuccessDialogVisible = false,
                focusSessionTitle = "",
                focusSessionMessage = "",
                focusSessionSuccessContent = ""
            )
            // Stops the session and shows the message box but keeps remainingTimeMillis.
            19 -> (arg as FocusSessionState).copy(
                isSessionActive = false,
                isLoading = false,
                isMessageBoxVisible = true
            )
            // 20 and 21 change only isLoadingHistory.
            20 -> (arg as FocusSessionState).copy(isLoadingHistory = true)
            21 -> (arg as FocusSessionState).copy(isLoadingHistory = false)

            22 -> {
                arg as HttpsURLConnection
                Unit
            }
            else -> {
                // Catches every selector outside 0 to 22, negatives included; since
                // HttpsURLConnection extends HttpURLConnection, an HTTPS connection also passes
                // this cast.
                arg as HttpURLConnection
                Unit
            }
        }
    }
}
