/*
 * Supplies ready-made composable pieces for the premium onboarding list: a centred title and
 * subtitle header, the purchase button label, two spacers and a "backed by" block with a logo.
 * Each piece is a lambda stored on the companion object. Its receiver is LazyItemScope or
 * RowScope, so a caller can pass it straight in as lazy-list item content or as a button's row
 * content without wrapping it. Text uses the app typography base style with size and weight
 * overridden at each use.
 */
package Rb

import D1.*
import Gc.AppTypography
import Q0.*
import X0.*
import x0.*
import app.util.scaledValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ColorResources
import app.res.Drawable2
import app.res.StringResources

class PremiumOnboardingItems(private val caseIndex: Int) {

    companion object {
        /**
         * The header adds 70dp of space above and 30dp below the centred column, and the column
         * has 20dp horizontal padding.
         */
        val PREMIUM_HEADER: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(70.dp))
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.Z
            ) {
                // The title is 20sp in the purple colour resource, and the subtitle below it is
                // 16sp in a fixed dark grey, with 4dp between them.
                Text(
                    text = stringResource(id = StringResources.website_blocker_premium_caps),
                    color = colorResource(id = ColorResources.color_803FF1),
                    textAlign = TextAlign.Center,
                    style = AppTypography.typography.e.copy(fontSize = 20.sp, fontWeight = FontWeight.M)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(id = StringResources.protecting_online_experience),
                    color = Color(0xFF333333),
                    textAlign = TextAlign.Center,
                    style = AppTypography.typography.e.copy(fontSize = 16.sp, fontWeight = FontWeight.H)
                )
            }
            Spacer(modifier = Modifier.height(30.dp))
        }

        /**
         * The RowScope receiver fits a button's content slot. The font size goes through
         * scaledValue(18) instead of a fixed sp value, so this label follows whatever scaling that
         * helper applies.
         */
        val BUTTON: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(StringResources.get_it_now),
                style = AppTypography.typography.e.copy(
                    color = Color.e,
                    fontWeight = FontWeight.Q,
                    fontSize = scaledValue(18).sp
                )
            )
        }

        /**
         * This spacer sets only a width, so it has zero height and adds no vertical gap when used
         * as a list item.
         */
        val SPACER_SMALL: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.width(10.dp))
        }

        /**
         * Gives a 40dp vertical gap between list items.
         */
        val SPACER_LARGE: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(40.dp))
        }

        /**
         * Shows the backed-by caption in the purple colour resource, then an 8dp gap, then the
         * logo image fixed at 160dp wide. The image's content description is fixed English text,
         * not a string resource, so it is not translated.
         */
        val BACKED_BY: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = stringResource(id = StringResources.backed_by),
                style = AppTypography.typography.e.copy(
                    color = colorResource(id = ColorResources.color_803FF1),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.L,
                    textAlign = TextAlign.Start
                )
            )

            Spacer(modifier = Modifier.height(8.dp))
            Image(
                painter = painterResource(id = Drawable2.ic_y_comninator),
                contentDescription = "Y Combinator",
                modifier = Modifier.width(160.dp),
                contentScale = n1.i_2.b
            )
        }
    }
}
