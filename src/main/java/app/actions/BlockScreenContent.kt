/*
 * Builds two Compose row layouts from values the caller passes in and keeps no state of its own.
 * AppRow shows a rounded 42dp tile holding either the app bitmap or the first letter of the app
 * name. Beside the tile it shows the name and package text, then a checkbox for selectable rows,
 * and a tap on that checkbox only calls onToggle. WebCurtainRow shows a title, a two-part message
 * that ends in an inline crown placeholder, and an AppSwitch. Each switch change is handed, with
 * the activity and both MutableStates, to onPanicSwitchChanged, and the switch reads panicEnabled
 * only to draw its position.
 */
package app.actions

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.ui.components.AppSwitch
import components.VerticalSpacer
import app.ui.screens.PremiumCrownContent
import app.ui.screens.onPanicSwitchChanged
import app.util.AppTypography
import app.util.BorderUtils
import app.util.Dimens
import app.util2.SharedUtils
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

/**
 * Содержимое строк списка приложений и панели веб-шторки.
 */
object BlockScreenContent {

    /**
     * Строка приложения: иконка (или первая буква названия), название, имя пакета
     * и флажок выбора, если строка доступна для выбора.
     */
    @Composable
    fun AppRow(
        appIcon: ImageBitmap?,
        selectable: Boolean,
        selected: Boolean,
        onToggle: () -> Unit,
        appInfo: AppInfo
    ) {
        // The children are centred vertically, so the tile, the text column and the checkbox share
        // one midline however tall the text column grows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dp(16), vertical = Dimens.dp(12)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The modifier order matters: size, then clip, then background. Because clipping comes
            // first, the fill takes the 12dp rounded shape, and the 1dp border uses the same
            // radius of 12. The fill is the theme colour when there is no icon, so the white
            // letter has contrast; it is white behind a bitmap.
            Box(
                modifier = BorderUtils.roundedBorder(
                    12,
                    Modifier
                        .size(Dimens.dp(42))
                        .clip(RoundedCornerShape(Dimens.dp(12)))
                        .background(
                            color = if (appIcon == null) SharedUtils.getThemeColor(R.color.color_803FF1) else Color.White
                        ),
                    Dimens.dp(1),
                    SharedUtils.getThemeColor(R.color.color_F2F2F2)
                ),
                contentAlignment = Alignment.Center
            ) {
                if (appIcon != null) {
                    // The 32dp image sits centred in the 42dp tile, which leaves a 5dp margin on
                    // each side, and the app name serves as its content description.
                    Image(
                        bitmap = appIcon,
                        contentDescription = appInfo.appName,
                        modifier = Modifier.size(Dimens.dp(32))
                    )
                } else {
                    // Без иконки показывается первая буква названия
                    val text = appInfo.appName.firstOrNull()?.toString() ?: ""
                    // For an empty app name, firstOrNull gives null and text becomes "", so the
                    // tile shows only its coloured background.
                    Text(
                        text = text,
                        color = Color.White,
                        style = AppTypography.typography.h5.copy(
                            fontSize = Dimens.textSize(16).sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

            Spacer(Modifier.width(Dimens.dp(16)))

            // weight(1f) gives this column whatever width is left after the tile, the 16dp spacer
            // and the optional checkbox, so a long name cannot push the checkbox out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = appInfo.appName,
                    style = AppTypography.typography.h5.copy(
                        color = SharedUtils.getThemeColor(R.color.color_14213D),
                        fontSize = Dimens.textSize(16).sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )

                Spacer(Modifier.height(Dimens.dp(2)))

                // The package name is capped at one line, while the app name above has no maxLines
                // and can wrap, which makes the row taller.
                Text(
                    text = appInfo.packageName,
                    maxLines = 1,
                    style = AppTypography.typography.caption.copy(
                        color = SharedUtils.getThemeColor(R.color.color_53658C),
                        fontSize = Dimens.textSize(12).sp
                    )
                )
            }

            // Non-selectable rows get no checkbox at all, and the text column widens to fill the
            // space. The box shows selected exactly as passed in, so after onToggle the caller
            // must recompose with a new selected value before the tick changes.
            if (selectable) {
                Checkbox(
                    checked = selected,
                    onCheckedChange = { if (selectable) onToggle() },
                    modifier = Modifier.padding(start = Dimens.dp(8)),
                    enabled = selectable,
                    colors = CheckboxDefaults.colors(
                        checkedColor = SharedUtils.getThemeColor(R.color.color_803FF1),
                        uncheckedColor = SharedUtils.getThemeColor(R.color.color_D6D6D6),
                        checkmarkColor = Color.White
                    )
                )
            }
        }
    }

    /**
     * Панель веб-шторки: заголовок, поясняющий текст со значком короны и переключатель.
     */
    @Composable
    fun WebCurtainRow(
        panicEnabled: Boolean,
        activity: Activity,
        curtainState: MutableState<LongSentenceShowStatus>,
        dialogState: MutableState<Boolean>,
        compact: Boolean
    ) {
        // The padding is asymmetric, 21dp at the start and 13dp at the end with 30dp above and
        // below, which sets the panel's inner spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.dp(21),
                    top = Dimens.dp(30),
                    end = Dimens.dp(13),
                    bottom = Dimens.dp(30)
                )
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.web_curtain),
                    style = AppTypography.typography.h5.copy(
                        color = SharedUtils.getThemeColor(R.color.white),
                        fontSize = Dimens.textSize(16).sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )

                VerticalSpacer(16, Modifier)

                // messageStyle is only the base style for BasicText. The spans in message set
                // their own colour as plain Color.White at 0.8 alpha, and that colour overrides
                // the theme white set here.
                val messageStyle = AppTypography.typography.h5.copy(
                    color = SharedUtils.getThemeColor(R.color.white).copy(alpha = 0.8f),
                    fontSize = Dimens.textSize(14).sp,
                    fontWeight = FontWeight.Normal
                )

                // A single space joins the two string resources, since nothing is added before the
                // second part. The crown comes last, so it always trails the text.
                val message = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = Color.White.copy(alpha = 0.8f),
                            fontSize = Dimens.textSize(14).sp,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append(stringResource(R.string.panic_switch_title_message_1) + " ")
                    }
                    withStyle(
                        SpanStyle(
                            color = Color.White.copy(alpha = 0.8f),
                            fontSize = Dimens.textSize(14).sp,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append(stringResource(R.string.panic_switch_title_message_2))
                    }
                    // The id "crownImage" must match the key in the inlineContent map below, or no
                    // crown is drawn in its place. "[crown]" is the alternate text that stands for
                    // the inline content in the string.
                    appendInlineContent("crownImage", "[crown]")
                }

                // В компактном виде значок короны занимает нулевое место
                BasicText(
                    text = message,
                    style = messageStyle,
                    inlineContent = mapOf(
                        "crownImage" to InlineTextContent(
                            Placeholder(
                                width = (if (compact) Dimens.textSize(0) else Dimens.textSize(20)).sp,
                                height = (if (compact) Dimens.textSize(0) else Dimens.textSize(20)).sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            // PremiumCrownContent gets the same compact flag that sizes the
                            // placeholder. In normal mode that box is Dimens.textSize(20) sp on
                            // each side, centred vertically on the text line.
                            PremiumCrownContent(compact)
                        }
                    )
                )
            }

            Spacer(Modifier.width(Dimens.dp(12)))

            // The same theme white at 40% alpha is passed for all four thumb and track colours, so
            // these arguments give the checked and unchecked states no colour difference.
            val checkedThumbColor = SharedUtils.getThemeColor(R.color.white).copy(alpha = 0.4f)
            val uncheckedTrackColor = SharedUtils.getThemeColor(R.color.white).copy(alpha = 0.4f)
            val checkedTrackColor = SharedUtils.getThemeColor(R.color.white).copy(alpha = 0.4f)
            val uncheckedThumbColor = SharedUtils.getThemeColor(R.color.white).copy(alpha = 0.4f)

            // The switch position comes only from panicEnabled. A change just forwards the
            // requested value with activity, curtainState and dialogState, so the switch moves
            // only after the caller recomposes with a new panicEnabled.
            AppSwitch(
                checked = panicEnabled,
                checkedThumbColor = checkedThumbColor,
                checkedTrackColor = checkedTrackColor,
                uncheckedThumbColor = uncheckedThumbColor,
                uncheckedTrackColor = uncheckedTrackColor,
                onCheckedChange = { checked ->
                    onPanicSwitchChanged(activity, curtainState, dialogState, checked)
                }
            )
        }
    }
}
