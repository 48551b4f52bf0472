package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.util.DataClassHelper
import app.util.sdp
import app.util2.SharedUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import theme.AppTypography

/*
 * The pieces of the focus challenge page that FocusSessionContent and UiActionCallback call by
 * name: the card labels, the purchase button's label, the button contents, the two clickable
 * cards and the picker sheet's confirm and refusal.
 */

/**
 * A card label of the focus page. Kind 0: the price of the bought challenge ([state] holds the
 * price text). Kind 1: the apps and websites chosen for it ([state] holds the FocusChallengeApp
 * list), or the invitation to choose them.
 */
@Composable
fun LabelContent(state: State<*>, kind: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.sdp)) {
        if (kind == 0) {
            Text(
                text = state.value as String,
                style = AppTypography.h5.copy(color = colorResource(R.color.color_F59B26), fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
            )
            Text(text = stringResource(R.string.two_hours_challenge), style = AppTypography.body2.copy(color = colorResource(R.color.color_53658C)))
        } else {
            val chosen = (state.value as List<*>).filterIsInstance<FocusChallengeApp>()
            Text(
                text = stringResource(if (chosen.isEmpty()) R.string.select_apps_to_block else R.string.apps_selected),
                style = AppTypography.h5.copy(color = colorResource(R.color.color_14213D), fontSize = 16.sp, fontWeight = FontWeight.Medium),
            )
            if (chosen.isNotEmpty()) {
                Text(
                    text = chosen.joinToString { if (it.isWebsite) it.websiteUrl.orEmpty() else it.name.orEmpty() },
                    style = AppTypography.body2.copy(color = colorResource(R.color.color_53658C)),
                )
            }
        }
    }
}

/**
 * The label of the purchase button (kind 0): "Start focus challenge" with the [price], or a
 * progress ring while the purchase runs ([isDisabled]).
 */
@Composable
fun ChallengeAndStatsContent(isDisabled: State<*>, price: State<*>, kind: Int) {
    if (isDisabled.value as Boolean) {
        CircularProgressIndicator(modifier = Modifier.size(24.sdp), color = Color.White)
    } else {
        Text(
            text = stringResource(R.string.start_focus_challenge) + " · " + price.value as String,
            style = AppTypography.h5.copy(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium),
        )
    }
}

/** The contents of the focus page's history card and of its start and stop buttons. */
object FocusSessionLambdas {
    val stopCardContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.history),
            modifier = Modifier.padding(16.sdp),
            style = AppTypography.h5.copy(color = colorResource(R.color.color_FF5B5B), fontSize = 16.sp, fontWeight = FontWeight.Medium),
        )
    }
    val confirmButtonContent = StrictPageButtons.startFocusingButton
    val activeButtonContent = StrictPageButtons.stopFocusingButton
}

/** The history card (kind 1): a tap sets [state], which shows the challenge history. */
fun Modifier.stateClickable(state: MutableState<*>, kind: Int): Modifier =
    clickable { StateUpdateAction(state, 0).invoke() }

/** The chosen-apps card (kind 0): a tap opens the picker sheet [sheetState]. */
fun Modifier.sheetClickable(kind: Int, scope: CoroutineScope, sheetState: ModalBottomSheetState): Modifier =
    clickable {
        SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "select_apps_clicked")
        scope.launch { sheetState.show() }
    }

/**
 * The picker sheet's confirm: the chosen apps ([apps], AppInfo) and websites ([websites],
 * FocusChallengeApp) go to [onConfirm] as one FocusChallengeApp list, and the sheet closes.
 */
@Suppress("UNCHECKED_CAST")
suspend fun confirmSelections(onConfirm: Function1<*, *>, sheetState: ModalBottomSheetState, apps: MutableState<*>, websites: MutableState<*>) {
    val chosenApps = (apps.value as List<AppInfo>).map { FocusChallengeApp(it.packageName, it.appName, "APP", "") }
    (onConfirm as (List<FocusChallengeApp>) -> Any?)(chosenApps + websites.value as List<FocusChallengeApp>)
    sheetState.hide()
}

/** Start with nothing chosen: the refusal is shown and the picker sheet opens. */
suspend fun showNoAppsSelectedMessage(sheetState: ModalBottomSheetState) {
    DataClassHelper.showMessage(R.string.error_no_apps_websites_selected)
    sheetState.show()
}
