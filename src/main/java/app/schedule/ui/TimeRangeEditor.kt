/*
 * Builds a time-picking dialog with a title, an hour picker (1..12), a minute picker (0..59) and a
 * selectable label, followed by Cancel and OK buttons. The three `MutableState` fields are shared
 * with the caller, and the pickers write into them directly, so edits are visible outside before
 * any button is pressed. Cancel calls `onClick` unchanged, while OK runs a `ConfirmTimeAction`
 * built from `onSelect` and the three states. In any mode other than 0, the class creates a mode-0
 * instance with the same arguments and invokes it inside a white rounded `Surface`, so the body
 * layout is written once.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import components.NumberPicker
import components.SelectableLabel
import dimens.scaledDp
import dimens.scaledTextSize
import handlers.ConfirmTimeAction
import modifiers.rounded
import org.syretec.dorsanix.R
import theme.AppTypography

// Mode 0 renders the editor body; any other mode wraps that body in a white rounded surface.
class TimeRangeEditor(
    val title: String,
    val hour: MutableState<Int>,
    val minute: MutableState<Int>,
    val selectedLabel: MutableState<String>,
    val onClick: () -> Unit,
    val onSelect: (String) -> Unit,
    val mode: Int
) {
    /**
     * As an operator, this lets an instance be called like a composable function, for example
     * `TimeRangeEditor(...)()`.
     */
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                Column(
                    modifier = Modifier.padding(scaledDp(24)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = scaledDp(24)),
                        style = AppTypography.h6.copy(
                            color = colorResource(R.color.color_14213D),
                            fontSize = scaledTextSize(18).sp,
                            fontWeight = FontWeight.Bold
                        )
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The `onValueChange` lambda is remembered without keys, so it keeps the
                        // `hour` state from first composition. If a different `MutableState` is
                        // passed to this slot later, picker changes still go to the old one.
                        NumberPicker(
                            value = hour.value,
                            onValueChange = remember { { value: Int -> hour.value = value } },
                            range = 1..12,
                            label = "Hour",
                            modifier = Modifier.weight(1f)
                        )
                        Text(
                            text = ":",
                            modifier = Modifier.padding(horizontal = scaledDp(8)),
                            style = AppTypography.h5.copy(
                                color = colorResource(R.color.color_14213D),
                                fontSize = scaledTextSize(24).sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                        // This works the same way as the hour picker, but its range starts at 0,
                        // so 00 minutes can be chosen while the hour cannot be 0.
                        NumberPicker(
                            value = minute.value,
                            onValueChange = remember { { value: Int -> minute.value = value } },
                            range = 0..59,
                            label = "Minute",
                            modifier = Modifier.weight(1f)
                        )

                        Spacer(modifier = Modifier.width(scaledDp(8)))

                        // The label has weight 0.8 and each picker has weight 1, for a total of
                        // 2.8. After the colon and spacer take their fixed widths, each picker
                        // gets about 36% of the remaining width and the label about 29%.
                        SelectableLabel(
                            value = selectedLabel.value,
                            onValueChange = remember { { value: String -> selectedLabel.value = value } },
                            modifier = Modifier.weight(0.8f)
                        )
                    }

                    // A fixed 32 scaled-dp gap separates the picker row from the buttons.
                    Spacer(modifier = Modifier.height(scaledDp(32)))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(scaledDp(16))
                    ) {
                        // Cancel is drawn flat, with zero elevation and the light background, and
                        // calls `onClick` directly without reading the time states.
                        Button(
                            onClick = onClick,
                            modifier = rounded(26, Modifier.weight(1f).height(scaledDp(52))),
                            elevation = ButtonDefaults.elevation(defaultElevation = scaledDp(0)),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(R.color.color_F3F1FF),
                                contentColor = colorResource(R.color.color_803FF1)
                            )
                        ) {
                            ScheduleScreenContent.cancelButton(this)
                        }

                        // This is keyed on `onSelect` only, so the `hour`, `minute` and
                        // `selectedLabel` states captured on first composition stay in use until
                        // `onSelect` changes.
                        val confirmAction = remember(onSelect) {
                            ConfirmTimeAction(onSelect, hour, minute, selectedLabel)
                        }

                        // OK uses the inverted colour pair and 4 scaled-dp elevation, so it sits
                        // above Cancel, which has equal width through `weight(1f)`.
                        Button(
                            onClick = confirmAction,
                            modifier = rounded(26, Modifier.weight(1f).height(scaledDp(52))),
                            elevation = ButtonDefaults.elevation(defaultElevation = scaledDp(4)),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(R.color.color_803FF1),
                                contentColor = Color.White
                            )
                        ) {
                            ScheduleScreenContent.okButton(this)
                        }
                    }
                }
            }

            else -> {
                // The 16 scaled-dp padding is applied outside the rounded shape, leaving a margin
                // around the white card.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(scaledDp(16)),
                    shape = RoundedCornerShape(scaledDp(16)),
                    color = Color.White
                ) {
                    // The inner call always passes mode 0, so the wrapper does not recurse past a
                    // single level.
                    TimeRangeEditor(title, hour, minute, selectedLabel, onClick, onSelect, 0)()
                }
            }
        }
    }

}
