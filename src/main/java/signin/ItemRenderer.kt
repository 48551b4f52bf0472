/*
 * Draws one fixed piece of the sign-in screen, chosen by an integer index: a cancel label, spacers
 * of set heights, the logo image or an OR separator row. Each instance holds only its index, and
 * invoking it inside a composable emits that single element. Callers build the page by placing
 * renderers with the indices they need, in order.
 */
package signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.dimens.toDimen
import app.dimens.toTextSize
import app.res.ColorResources
import app.res.Drawable2
import app.res.StringResources
import app.theme.AppTypography

internal class ItemRenderer(private val index: Int) {
    @Composable
    operator fun invoke() {
        // Only 0 to 5 have their own branch; any other value, negative or large, falls to the else
        // branch and draws the 100-high bottom spacer.
        when (index) {
            0 ->

                /**
                 * Renders the content of the cancel button.
                 */
                {
                    Text(
                        text = stringResource(StringResources.cancel),
                        modifier = Modifier.padding(vertical = 8.toDimen()),
                        color = colorResource(ColorResources.color_803FF1),
                        style = AppTypography.body.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

            1 ->
                /**
                 * Renders the spacer above the logo.
                 */
                {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(72.toDimen())
                    )
                }

            2 ->
                /**
                 * Renders the app logo.
                 */
                {
                    // contentDescription is null, so accessibility services treat the logo as
                    // decorative; ContentScale.Fit keeps the whole drawable visible inside the 94
                    // by 94 box.
                    Image(
                        painter = painterResource(Drawable2.ic_website_blocker),
                        contentDescription = null,
                        modifier = Modifier.size(94.toDimen()),
                        contentScale = ContentScale.Fit
                    )
                }

            3 ->

                /**
                 * Renders the spacer below the logo.
                 */
                {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(26.toDimen())
                    )
                }

            4 ->
                /**
                 * Renders the divider with "OR" text.
                 */
                {
                    // Horizontal padding 20 matches the inset of the submit button in
                    // SignInButtonContent, so the separator lines up with it.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.toDimen(), vertical = 8.toDimen()),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both dividers carry weight 1f, so they split the row width left over
                        // after the OR text equally, which keeps the text centred between two
                        // equal lines.
                        Divider(
                            color = colorResource(ColorResources.color_E3E3E3),
                            modifier = Modifier.weight(1f)
                        )
                        Text(
                            text = "OR",
                            modifier = Modifier.padding(horizontal = 16.toDimen()),
                            color = colorResource(ColorResources.color_B2B2B2),
                            style = AppTypography.body.copy(
                                fontSize = 14.toTextSize().sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        Divider(
                            modifier = Modifier.weight(1f),
                            color = colorResource(ColorResources.color_E3E3E3)
                        )
                    }
                }

            // Full-width 28-high spacer; SignInPageContent places it right after the OR separator.
            5 -> {
                Spacer(modifier = Modifier.fillMaxWidth().height(28.toDimen()))
            }

            else ->

                /**
                 * Renders the spacer at the bottom of the list.
                 */
                {
                    // SignInPageContent reaches this branch with index 6, after its last content
                    // item.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.toDimen())
                    )
                }
        }
    }
}
