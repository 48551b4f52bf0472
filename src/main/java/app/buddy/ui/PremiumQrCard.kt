/*
 * Draws one settings card as a composable: a left column with an icon, a bold purple title that
 * can end in an inline crown, a grey summary, an optional redownload chip and a status label keyed
 * by account name, with a switch on the right. All inputs come in through the constructor, and
 * invoke() reads them each time it composes, so the class keeps no state of its own. The switch
 * shows isPremium and sends taps to onClick. Taps on the chip go to onRedownload. Every size goes
 * through the Int.scaledDp and Int.scaledSp helpers, so the card follows the Dimens scaling.
 */
package app.buddy.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.mainactivity.actions.MainActivityPageState
import org.syretec.dorsanix.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Switch
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.ui.components.TextLabels
import app.util2.SharedUtils.HorizontalSpacer
import components.VerticalSpacer
import dimens.Dimens
import theme.AppTypography as Typography

/** [this] scaled dp, as the rest of the app sizes its cards. */
private val Int.scaledDp: Dp get() = Dimens.scaledDp(this)

/** [this] scaled sp (a plain number, turned into sp where used). */
private val Int.scaledSp: Float get() = Dimens.scaledSp(this)

/** The crown that fills the title's "crownImage" placeholder. */
private val CrownImageContent: @Composable (String) -> Unit = {
    Image(painterResource(R.drawable.ic_crown), null, Modifier.fillMaxSize())
}

/** While a switch-off of the row keyed [key] waits for the time delay: its time left. */
@Composable
private fun PremiumStatusText(key: String, modifier: Modifier?) {
    TextLabels.label(key, modifier, currentComposer, 0)
}

/** The row's switch; it shows [checked] and only reports taps. */
@Composable
private fun CustomSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Switch(checked = checked, onCheckedChange = onCheckedChange)
}

/**
 * isPremium sets both the switch position and whether the redownload chip can appear, while prefs
 * and context are used here only as keys of the remembered switch callback.
 */
class PremiumQrCard(
    val isPremium: Boolean,
    val accountName: String,
    val showCrown: Boolean,
    val prefs: MutableState<MainActivityPageState>,
    val onClick: (Boolean) -> Unit,
    val context: Context,
    val summary: String,
    val showRedownload: Boolean,
    val icon: Painter,
    val subtitle: String,
    val onRedownload: () -> Unit,
) {
    /**
     * Must run during composition, because it reads resources and calls remember.
     */
    @Composable
    operator fun invoke() {
        // The outer row pads its content by 13 scaled dp left and right and 15 scaled dp top and
        // bottom.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 13.scaledDp,
                        vertical = 15.scaledDp,
                    ),
        ) {
            // weight(1f) gives the column all the width left after the 12 dp spacer and the
            // switch, so long text wraps instead of pushing the switch off the row.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription marks the icon as decorative for accessibility
                    // services, leaving the title text to describe the card.
                    Image(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(24.scaledDp),
                    )
                    HorizontalSpacer(5, Modifier)
                    // titleStyle is the base style for the whole BasicText, including the crown
                    // placeholder, and the spans below repeat the same colour, size and weight for
                    // their text runs.
                    val titleStyle =
                        Typography.bodyLarge.copy(
                            color = colorResource(R.color.color_803FF1),
                            fontSize = 16.scaledSp.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    // This string is rebuilt on each composition. With showCrown false it holds
                    // only subtitle, and with true it holds subtitle, a styled space and one
                    // inline-content slot.
                    val title =
                        buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = colorResource(R.color.color_803FF1),
                                    fontSize = 16.scaledSp.sp,
                                    fontWeight = FontWeight.Bold,
                                ),
                            ) {
                                append(subtitle)
                            }
                            // The crown icon is appended inline after the title
                            if (showCrown) {
                                withStyle(
                                    SpanStyle(
                                        color = colorResource(R.color.color_803FF1),
                                        fontSize = 16.scaledSp.sp,
                                        fontWeight = FontWeight.Bold,
                                    ),
                                ) {
                                    // The space carries the title span style, so the gap before
                                    // the crown scales with the title font size.
                                    append(" ")
                                }
                                // The id must equal the crownImage key in the inlineContent map
                                // passed to BasicText below, and "[icon]" is the alternate text
                                // kept in the annotated string.
                                appendInlineContent("crownImage", "[icon]")
                            }
                        }
                    // The map always holds the crown entry, but it is drawn only when the title
                    // contains the crownImage slot. The placeholder is a square of 20 scaled sp,
                    // centred on the text line, and CrownImageContent fills it.
                    BasicText(
                        text = title,
                        style = titleStyle,
                        inlineContent =
                            mapOf(
                                "crownImage" to
                                    InlineTextContent(
                                        Placeholder(
                                            width = 20.scaledSp.sp,
                                            height = 20.scaledSp.sp,
                                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                                        ),
                                        CrownImageContent,
                                    ),
                            ),
                    )
                }
                Spacer(modifier = Modifier.size(10.scaledDp))
                Text(
                    text = summary,
                    style =
                        Typography.bodyLarge.copy(
                            color = colorResource(R.color.color_53658C),
                            fontSize = 12.scaledSp.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                )
                // The chip needs both flags to be true, so showRedownload true with isPremium
                // false hides it, and so does the reverse.
                if (showRedownload && isPremium) {
                    VerticalSpacer(10, Modifier)
                    // Modifier order matters here: background and clickable wrap the padding, so
                    // the tint and the tap target both cover the whole chip, including its inset
                    // of 10 by 6 scaled dp. The tint is the title colour at 13% alpha.
                    Box(
                        modifier =
                            Modifier
                                .background(
                                    color = colorResource(R.color.color_803FF1).copy(alpha = 0.13f),
                                    shape = RoundedCornerShape(10.scaledDp),
                                )
                                .composed { Modifier.clickable { onRedownload() } }
                                .padding(
                                    horizontal = 10.scaledDp,
                                    vertical = 6.scaledDp,
                                ),
                    ) {
                        Text(
                            text = stringResource(R.string.redownload_qr_code),
                            style =
                                Typography.bodyLarge.copy(
                                    color = colorResource(R.color.color_803FF1),
                                    fontSize = 12.scaledSp.sp,
                                    fontWeight = FontWeight.Bold,
                                ),
                        )
                    }
                }
                // The label sits last in the column, below the summary or the chip, and gets
                // accountName as its key with no modifier.
                PremiumStatusText(accountName, null)
            }
            Spacer(modifier = Modifier.width(12.scaledDp))
            // The lambda is rebuilt only when one of the six keys changes, and each call passes
            // the new checked value unchanged to onClick. The switch position comes only from
            // isPremium, so a tap moves it only after the caller recomposes the card with a new
            // value.
            val onCheckedChange =
                remember(accountName, isPremium, showCrown, prefs, onClick, context) {
                    { checked: Boolean ->
                        onClick(checked)
                    }
                }
            CustomSwitch(
                checked = isPremium,
                onCheckedChange = onCheckedChange,
            )
        }
    }
}
