/*
 * Renders the focus session screen as one lazy list item. It reads shared State handles as the
 * view model and callers update them, and recomposes when they change. The screen shows headline
 * texts built from the minutes value, a timer between the from and to times, and a row of cards
 * whose layout depends on the expanded flag. It also shows a sites card that opens the sheet. At
 * the bottom is one of three buttons, picked by the active and expanded flags. Taps go to separate
 * action objects, and the shared states and the coroutine scope are passed on to them.
 */
package app.actions
import D1.*

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.sdp
import app.util.ssp
import app.theme.AppTypography
import app.timer.FocusSessionTimer
import app.ui.FocusSessionState
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel

/**
 * The class holds State handles rather than values, so each read of value inside Content happens
 * during composition and subscribes the item to changes. The star-projected types make every read
 * an unchecked cast: minutes must hold a String, the flags must hold Booleans, and fromTime and
 * toTime must hold Numbers, or a ClassCastException is thrown.
 */
class FocusSessionContent(
    private val viewModel: FocusSessionViewModel,
    private val activity: Activity,
    private val sitesCount: State<*>,
    private val navController: CoroutineScope,
    private val sessionState: FocusSessionState,
    private val minutes: State<*>,
    private val isActive: State<*>,
    private val fromTime: State<*>,
    private val toTime: State<*>,
    private val isExpanded: State<*>,
    private val onDismiss: MutableState<*>,
    private val isDisabled: State<*>,
    private val onStop: MutableState<*>
) {
    /**
     * As a LazyItemScope extension, this can only be called from inside a lazy list item block,
     * and it emits its children straight into that item.
     */
    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(24.sdp))
        // replace swaps every '$' in the template for the minutes text, so a template such as "$
        // min" with minutes "30" becomes "30 min".
        Text(
            text = stringResource(R.string.stay_focus_for_2_hours).replace("\$", minutes.value as String),
            style = AppTypography.e.copy(
                color = colorResource(R.color.color_803FF1),
                fontSize = 18.ssp.sp,
                fontWeight = D1.u_2.M
            )
        )
        Spacer(modifier = Modifier.height(12.sdp))
        // The second line uses the same minutes substitution on a different template.
        Text(
            text = stringResource(R.string.focus_block_all_distraction_sites).replace("\$", minutes.value as String),
            style = AppTypography.e.copy(
                color = colorResource(R.color.color_53658C),
                fontSize = 14.ssp.sp,
                fontWeight = D1.u_2.H
            )
        )
        Spacer(modifier = Modifier.height(48.sdp))
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Q0.b_2.e) {
            // toLong truncates fractional Number values, so a from time of 1.9 reaches the timer
            // as 1.
            FocusSessionTimer(
                isActive.value as Boolean,
                (fromTime.value as Number).toLong(),
                (toTime.value as Number).toLong()
            )
        }
        Spacer(modifier = Modifier.height(32.sdp))
        // IntrinsicSize.Min sizes the row to its tallest card, so each card's fillMaxHeight
        // matches that height instead of stretching to the parent.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(vertical = 16.sdp),
            horizontalArrangement = j0.i_2.f,
            verticalAlignment = Q0.b_2.Q
        ) {
            // When expanded, the label card and the stop card each take weight 1 and split the row
            // in half. When collapsed, the stop card alone fills the row.
            if (isExpanded.value as Boolean) {
                Card(
                    modifier = Modifier.weight(1f).fillMaxHeight()
                        .padding(start = 16.sdp, top = 8.sdp, end = 8.sdp, bottom = 8.sdp),
                    shape = RoundedCornerShape(12.sdp),
                    backgroundColor = colorResource(R.color.color_F59B26).copy(alpha = 0.11f),
                    elevation = 0.sdp
                ) {
                    LabelContent(minutes, 0)
                }
            }
            // Clickable comes before padding, so taps in the 8dp margin still count. The start
            // padding of 8 instead of 16 keeps a 16dp gap, 8 plus 8, between the two cards.
            Card(
                modifier = Modifier.weight(1f).fillMaxHeight()
                    .composed { stateClickable(onDismiss, 1) }
                    .padding(
                        start = if (isExpanded.value as Boolean) 8.sdp else 16.sdp,
                        top = 8.sdp,
                        end = 16.sdp,
                        bottom = 8.sdp
                    ),
                shape = RoundedCornerShape(12.sdp),
                backgroundColor = colorResource(R.color.color_FF5B5B).copy(alpha = 0.2f),
                elevation = 0.sdp,
                content = FocusSessionLambdas.stopCardContent
            )
        }
        Spacer(modifier = Modifier.height(10.sdp))
        // The whole sites card is a tap target that hands case 0, the scope and the session state
        // to sheetClickable.
        Card(
            modifier = Modifier.fillMaxWidth().composed { sheetClickable(0, navController, sessionState) },
            shape = RoundedCornerShape(16.sdp),
            backgroundColor = androidx.compose.ui.graphics.Color(X0.y_2.e.toULong()),
            elevation = 0.sdp
        ) {
            LabelContent(sitesCount, 1)
        }
        Spacer(modifier = Modifier.height(20.sdp))
        // There are three buttons. When inactive and collapsed, it runs the purchase and
        // honours isDisabled. When inactive and expanded, it runs UiActionCallback. When active,
        // it runs PrefsResetAction on onStop.
        if (!(isActive.value as Boolean)) {
            if (!(isExpanded.value as Boolean)) {
                val interactionSource = remember { MutableInteractionSource() }
                // The keys rebuild the deferred action only when the view model or activity
                // instance changes. Otherwise the same action object survives recomposition.
                val action = remember(viewModel, activity) { DeferredAction(1, viewModel, activity) }
                Button(
                    onClick = { action() },
                    modifier = Modifier.fillMaxWidth().height(56.sdp)
                        .background(colorResource(R.color.color_803FF1), RoundedCornerShape(28.sdp)),
                    enabled = !(isDisabled.value as Boolean),
                    interactionSource = interactionSource,
                    contentPadding = PaddingValues(0.dp)
                ) {
                    ChallengeAndStatsContent(isDisabled, minutes, 0)
                }
            } else {
                // Because all five inputs are keys, the callback is rebuilt whenever any of them
                // changes identity. It never keeps a stale scope or view model.
                val action = remember(activity, sitesCount, navController, sessionState, viewModel) {
                    UiActionCallback(activity, navController, viewModel, sitesCount, sessionState)
                }
                val interactionSource = remember { MutableInteractionSource() }
                // onClick takes the callback object itself, and enabled is left at its default of
                // true, so this button ignores isDisabled.
                Button(
                    onClick = action,
                    modifier = Modifier.fillMaxWidth().height(56.sdp)
                        .background(colorResource(R.color.color_803FF1), RoundedCornerShape(28.sdp)),
                    interactionSource = interactionSource,
                    contentPadding = PaddingValues(0.dp),
                    content = FocusSessionLambdas.confirmButtonContent
                )
            }
        } else {
            // With no keys, the first PrefsResetAction built for this composition is kept, bound
            // to the onStop state given at that time.
            val action = remember { PrefsResetAction(onStop, 6) }
            val interactionSource = remember { MutableInteractionSource() }
            // Like the expanded button, this one has no enabled argument, so it stays clickable
            // while the session is active.
            Button(
                onClick = { action.invoke() },
                modifier = Modifier.fillMaxWidth().height(56.sdp)
                    .background(colorResource(R.color.color_EFE9FF), RoundedCornerShape(28.sdp)),
                interactionSource = interactionSource,
                contentPadding = PaddingValues(0.dp),
                content = FocusSessionLambdas.activeButtonContent
            )
        }
        Spacer(modifier = Modifier.height(32.sdp))
    }
}
