package widgets

import android.app.Activity
import androidx.compose.runtime.State
import app.actions.UiActionHandler

/**
 * The sign-in page's back handler, [UiActionHandler] of the same [kind] (6): while
 * [isOpenFromWelcomeScreen] is true, back runs [goBack]; otherwise it finishes [activity], if any.
 */
class BackAction(isOpenFromWelcomeScreen: State<Boolean>, goBack: () -> Unit, activity: Activity?, kind: Int) : () -> Unit {
    private val handler = UiActionHandler(isOpenFromWelcomeScreen, goBack, activity, kind)

    override fun invoke() {
        handler.invoke()
    }
}
