/*
 * Draws a blocklist confirmation in one of three layouts chosen by variant. 0 is a bare column
 * with a warning and two full-width buttons, 1 puts that same column inside a white rounded card,
 * and any other value shows a dimmed full-screen overlay holding an "add to blocklist" card. The
 * class keeps no state of its own: domain is only shown as text, and every tap goes straight to
 * onClose or onAdd. Callers create an instance and call it like a function from inside a
 * composable. They also decide when to stop showing it, because no branch hides the dialog itself.
 */
package app.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import dimens.Dimens
import res.DbUtil
import strings.StringResources
import app.util2.SharedUtils
import typography.AppTypography

// variant 0: quit confirmation body, 1: that body inside a card,
// 2: full-screen "add to blocklist" confirmation
class BlocklistConfirmDialog(
    val domain: String,
    val onClose: () -> Unit,
    val onAdd: () -> Unit,
    val variant: Int,
) {

    /**
     * Fixes variant at 2, so everything built through this constructor lands in the full-screen
     * branch; its parameters come in a different order from the primary constructor, with onClose
     * before domain.
     */
    constructor(onClose: () -> Unit, domain: String, onAdd: () -> Unit) : this(domain, onClose, onAdd, 2)

    /**
     * Declared as an operator so an instance can be composed with plain call syntax, which is how
     * variant 1 renders a nested variant 0 instance.
     */
    @Composable
    operator fun invoke() {
        // Only 0 and 1 are matched exactly, so 2, negative numbers and every other value all fall
        // through to the full-screen overlay.
        when (variant) {
            0 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.scaledDp(24)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = StringResources.getString(R.string.are_you_sure),
                    textAlign = TextAlign.Center,
                    style = AppTypography.headlineMedium.copy(
                        color = SharedUtils.getThemeColor(R.color.color_14213D),
                        fontSize = Dimens.scaledSp(20).sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
                Spacer(modifier = Modifier.height(Dimens.scaledDp(16)))
                // Every literal "$" in the quit_warning string is replaced by domain, so a text
                // "Leave $ now?" with domain "abc" reads "Leave abc now?". A string with no "$" is
                // shown unchanged, and then the domain never appears.
                Text(
                    text = StringResources.getString(R.string.quit_warning).replace("\$", domain),
                    textAlign = TextAlign.Center,
                    style = AppTypography.headlineMedium.copy(
                        color = SharedUtils.getThemeColor(R.color.color_53658C),
                        fontSize = Dimens.scaledSp(16).sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    ),
                )
                Spacer(modifier = Modifier.height(Dimens.scaledDp(24)))
                // This red button calls onClose. The remember call keeps one interaction source
                // per button across recompositions rather than creating a new one each time.
                TextButton(
                    onClick = onClose,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimens.scaledDp(56))
                        .background(
                            SharedUtils.getThemeColor(R.color.color_FF0000),
                            RoundedCornerShape(Dimens.scaledDp(12)),
                        ),
                    interactionSource = remember { MutableInteractionSource() },
                    contentPadding = PaddingValues(0.dp),
                    content = StrictPageButtons.quitAnywayButton,
                )
                Spacer(modifier = Modifier.height(Dimens.scaledDp(16)))
                // The second button sits on the purple colour at 10% alpha and calls onAdd, so in
                // this layout the add callback is what the keep-focusing choice triggers.
                TextButton(
                    onClick = onAdd,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimens.scaledDp(56))
                        .background(
                            SharedUtils.getThemeColor(R.color.color_803FF1).copy(alpha = 0.1f),
                            RoundedCornerShape(Dimens.scaledDp(12)),
                        ),
                    interactionSource = remember { MutableInteractionSource() },
                    contentPadding = PaddingValues(0.dp),
                    content = StrictPageButtons.keepFocusingButton,
                )
            }

            // Wraps the variant 0 body in a white card with 16 scaled-dp side margins, so the
            // column's own 24 scaled-dp padding sits inside the card.
            1 -> Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.scaledDp(16)),
                shape = RoundedCornerShape(Dimens.scaledDp(16)),
                color = Color.White,
            ) {
                // Builds a fresh variant 0 instance on every composition, with the same callbacks,
                // and invokes it at once. Both layouts therefore share one body, and any change to
                // variant 0 shows up here too.
                BlocklistConfirmDialog(domain, onClose, onAdd, 0)()
            }

            else -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SharedUtils.getThemeColor(R.color.overlay_dark_40)),
                contentAlignment = Alignment.Center,
            ) {
                // Modifier order sets the layout: the first padding is the margin outside the
                // white card, and background paints only the area inside it. The second padding
                // then insets the content, giving 24 scaled dp outside the card and 16 by 32
                // scaled dp inside it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.scaledDp(24))
                        .background(Color.White, RoundedCornerShape(Dimens.scaledDp(16)))
                        .padding(horizontal = Dimens.scaledDp(16), vertical = Dimens.scaledDp(32)),
                ) {
                    // Close button sitting above the card's top-right corner
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(Color.Transparent)
                            // Offset before clickable, so the tap area moves with the drawn icon.
                            .offset(x = Dimens.scaledDp(10), y = -Dimens.scaledDp(30))
                            .composed {
                                // composed lets remember run inside the modifier chain, and a null
                                // indication drops the ripple. Because padding(8) comes after
                                // clickable, the 8 scaled-dp ring around the 30 scaled-dp icon
                                // also takes taps.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) { onClose() }
                            }
                            .padding(Dimens.scaledDp(8)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = DbUtil.painter(R.drawable.close_blocklist),
                            contentDescription = "Close",
                            modifier = Modifier.size(Dimens.scaledDp(30)),
                        )
                    }
                    // The column and the close button are siblings in the same Box. The column is
                    // laid out from the top of the content area, and the close button overlaps its
                    // top-right corner rather than pushing it down.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = "Adding to Blocklist",
                            textAlign = TextAlign.Center,
                            style = AppTypography.headlineMedium.copy(
                                color = SharedUtils.getThemeColor(R.color.color_803FF1),
                                fontSize = Dimens.scaledSp(24).sp,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                        Spacer(modifier = Modifier.height(Dimens.scaledDp(32)))
                        Text(
                            text = "Are you sure you want to add",
                            textAlign = TextAlign.Center,
                            style = AppTypography.headlineMedium.copy(
                                color = SharedUtils.getThemeColor(R.color.color_14213D),
                                fontSize = Dimens.scaledSp(16).sp,
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                        Spacer(modifier = Modifier.height(Dimens.scaledDp(8)))
                        // The domain sits on its own line between two fixed phrases, so a long
                        // domain wraps within the card width without splitting the sentence around
                        // it.
                        Text(
                            text = domain,
                            textAlign = TextAlign.Center,
                            style = AppTypography.headlineMedium.copy(
                                color = Color(0xFF0000FF),
                                fontSize = Dimens.scaledSp(20).sp,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                        Spacer(modifier = Modifier.height(Dimens.scaledDp(8)))
                        Text(
                            text = "to Blocklist",
                            textAlign = TextAlign.Center,
                            style = AppTypography.headlineMedium.copy(
                                color = SharedUtils.getThemeColor(R.color.color_14213D),
                                fontSize = Dimens.scaledSp(16).sp,
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                        Spacer(modifier = Modifier.height(Dimens.scaledDp(32)))
                        // A height of 56 with a corner radius of 28 makes the rounded ends meet
                        // into a pill. Like the close button, this tap area has no ripple, and
                        // each tap calls onAdd again.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(Dimens.scaledDp(56))
                                .background(Color.Black, RoundedCornerShape(Dimens.scaledDp(28)))
                                .composed {
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                    ) { onAdd() }
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = "Add",
                                style = AppTypography.headlineMedium.copy(
                                    color = Color.White,
                                    fontSize = Dimens.scaledSp(16).sp,
                                    fontWeight = FontWeight.SemiBold,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
