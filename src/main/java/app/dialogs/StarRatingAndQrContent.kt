/*
 * Builds the Compose UI for a dialog that collects a one-to-five star rating and then offers a QR
 * code for download. The class holds the shared rating state, the skip callback, a CoroutineScope
 * named onClose and a Context, and passes them to both the star click modifier and the download
 * action, so both composables act on the same state. RatingStars reads selectedRating during
 * composition, so it redraws whenever the rating changes. Content takes the QR bitmap as its own
 * MutableState and shows a placeholder until a bitmap is set.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import app.util2.SharedUtils
import components.VerticalSpacer
import app.util.roundedBackground
import app.util.scaledDp
import app.util.scaledFontSize
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.R

/**
 * selectedRating holds the chosen star count: 0 or less leaves every star off, and 5 or more
 * lights them all. The same onSkipClicked callback is used both by the star modifier and by the
 * close button.
 */
class StarRatingAndQrContent(
    private val selectedRating: MutableState<Int>,
    private val onSkipClicked: () -> Unit,
    private val onClose: CoroutineScope,
    private val context: Context
) {

    @Composable
    fun RatingStars() {
        // Draws exactly five stars in a centered full-width row, each sized through scaledDp, with
        // a 12-unit spacer between neighbours.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = scaledDp(16)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // index runs from 0 to 4 and star is its 1-based number. With selectedRating 3, stars
            // 1 to 3 get the on drawable and tint, and stars 4 and 5 get the off ones.
            for (index in 0 until 5) {
                val star = index + 1
                Icon(
                    painter = painterResource(
                        if (star <= selectedRating.value) R.drawable.ic_rating_star_on
                        else R.drawable.ic_rating_star_off
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(scaledDp(40))
                        .composed {
                            // Each star gets its own click handling from starSelectionModifier,
                            // which is handed that star's number along with the class's context,
                            // scope, rating state and skip callback. composed builds this modifier
                            // in composition for each star it is applied to.
                            starSelectionModifier(star, context, onClose, selectedRating, onSkipClicked)
                        },
                    tint = if (star <= selectedRating.value) {
                        colorResource(R.color.color_F8930F)
                    } else {
                        colorResource(R.color.color_14213D)
                    }
                )
                // Gap between stars, none after the last one
                if (index != 4) {
                    SharedUtils.HorizontalSpacer(12, Modifier)
                }
            }
        }
    }

    @SuppressLint("UseKtx", "CheckResult")
    @Composable
    fun Content(
        qrBitmap: MutableState<Bitmap?>
    ) {

        // Stacks the title, message, QR area, warning text and button row from top to bottom. All
        // content is centered horizontally inside 24 units of padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(scaledDp(24)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.download_this_qr_code),
                style = AppTypography.headlineMedium.copy(
                    color = colorResource(R.color.black),
                    fontSize = scaledFontSize(20).sp,
                    fontWeight = FontWeight.Bold
                )
            )

            VerticalSpacer(12)

            Text(
                text = stringResource(R.string.download_this_qr_code_message),
                style = AppTypography.headlineMedium.copy(
                    color = colorResource(R.color.color_A0A0A0),
                    fontSize = scaledFontSize(14).sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(scaledDp(32)))

            // QR Code Placeholder/Image
            Box(
                modifier = Modifier.size(scaledDp(180)),
                contentAlignment = Alignment.Center
            ) {
                // While qrBitmap is null, a grey rounded placeholder with the generating text
                // fills the same 180-unit box, so the layout does not shift. Setting the state
                // later triggers recomposition and swaps the image in.
                if (qrBitmap.value != null) {
                    // fillMaxSize fits the bitmap to the scaled 180-unit box whatever its pixel
                    // size.
                    Image(
                        bitmap = qrBitmap.value!!.asImageBitmap(),
                        contentDescription = "Generated QR Code",
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.grey_200), shape = RoundedCornerShape(scaledDp(8))),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            stringResource(R.string.generating_qr),
                            style = AppTypography.headlineMedium.copy(
                                color = colorResource(R.color.color_A0A0A0),
                                fontSize = scaledFontSize(12).sp
                            )
                        )
                    }
                }
            }


            Spacer(modifier = Modifier.height(scaledDp(24)))

            Text(
                text = stringResource(R.string.closing_this_page),
                style = AppTypography.headlineMedium.copy(
                    color = colorResource(R.color.deep_orange_700),
                    fontSize = scaledFontSize(12).sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(scaledDp(32)))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(scaledDp(12)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight gives the close button all the width left over after the fixed 56-unit
                // download button and the 12-unit gap. Tapping it calls onSkipClicked.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .roundedBackground(50, colorResource(R.color.black))
                        .clickable { onSkipClicked.invoke() }
                        .padding(scaledDp(16))
                ) {
                    Text(
                        stringResource(R.string.close),
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.headlineMedium.copy(
                            color = colorResource(R.color.white),
                            fontSize = scaledFontSize(16).sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    )
                }

                Box(
                    modifier = Modifier
                        .size(scaledDp(56))
                        .roundedBackground(50, colorResource(R.color.color_EDEDED))
                        .clickable {
                            // The handler receives the bitmap state itself, not its value, so it
                            // reads whatever bitmap is current at tap time, including null if
                            // generation has not finished.
                            downloadQrCode(qrBitmap, onClose, context)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.download_qr_code),
                        contentDescription = "Download QR Code",
                        modifier = Modifier.size(scaledDp(24)),
                        tint = colorResource(R.color.black)
                    )
                }
            }

        }
    }
}
