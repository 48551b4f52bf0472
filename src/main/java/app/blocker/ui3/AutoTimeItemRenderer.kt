/*
 * Renders single rows of a lazy list for one screen. Each row is a fixed-height spacer, a bordered
 * square box with drawn content, or a centered text taken from string resources. Eight shared
 * instances differ only in a kind code, and invoking one inside a LazyItemScope emits the matching
 * row. SettingsListBuilder calls them one after another to stack the screen, with a button row
 * placed between them.
 */
package app.blocker.ui3
import theme.*

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.StringResources
import app.util.AppColors
import app.util.AppTypography
import app.util.PackedFloatMath
import androidx.compose.ui.res.stringResource
import D1.H
import D1.M

/**
 * The constructor is private and only the companion creates instances, so kind is always 0 through
 * 7 and the else branch in invoke is reached only by kind 7.
 */
class AutoTimeItemRenderer private constructor(
    private val kind: Int
)
{
    /**
     * Each constant's kind selects the branch of the same description in invoke; the spacers
     * together add 80 + 40 + 8 + 32 + 100 = 260 dp of vertical space around the box and texts.
     */
    companion object {
        
        /**
         * Kind 0: 80 dp top gap.
         */
        val SPACER_80 =
            AutoTimeItemRenderer(0)
            
        /**
         * Kind 1: the bordered square box.
         */
        val TOGGLE_LAYOUT =
            AutoTimeItemRenderer(1)
            
        /**
         * Kind 2: 40 dp gap below the box.
         */
        val SPACER_40 =
            AutoTimeItemRenderer(2)
            
        /**
         * Kind 3: title text, 24 sp.
         */
        val TITLE_TEXT =
            AutoTimeItemRenderer(3)
            
        /**
         * Kind 4: 8 dp gap between title and description.
         */
        val SPACER_8 =
            AutoTimeItemRenderer(4)
            
        /**
         * Kind 5: description text, 16 sp. Unlike the title, it fills the width inside 36 dp side
         * padding, so its centered lines wrap within that band.
         */
        val DESCRIPTION_TEXT =
            AutoTimeItemRenderer(5)
            
        /**
         * Kind 6: 32 dp gap above the button row that the list builder inserts next.
         */
        val SPACER_32 =
            AutoTimeItemRenderer(6)
        
        /**
         * Kind 7: 100 dp bottom gap, handled by the else branch.
         */
        val SPACER_100 =
            AutoTimeItemRenderer(7)
        
    }
    
    /**
     * Declared as an extension on LazyItemScope so callers can write with(instance) { invoke() }
     * inside scope.item; the receiver is not otherwise used in the body.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        
        // The title branch has no width modifier, so TextAlign.Center only centers its lines
        // within its own measured width, and where it sits in the row is left to the list item.
        when (kind) {
            
            /**
             * Top Spacer
             */
            0 -> Spacer(
                modifier = Modifier.fillMaxWidth()
                    .height(
                        80
                            .dp
                    )
            )
            
            /**
             * Bordered box
             */
            1 -> Box(
                modifier = Modifier
                    .padding(
                        horizontal  =   24.dp,
                        vertical    =   0.dp
                    )
                    .fillMaxWidth()
                    .aspectRatio(
                        1f
                    )
                    .border(
                        width       =   2
                            .dp,
                        color       =   AppColors.borderColor,
                        shape       =   RoundedCornerShape(
                            0.dp
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {

                // The box spans the full width minus 24 dp on each side, and aspectRatio(1f) sets
                // its height to that width. For example, a 360 dp wide list gives a 312 by 312 dp
                // square with a 2 dp square-cornered border, and this content fills it.
                PackedFloatMath.Content(
                    Modifier.fillMaxSize(),
                    false
                )
            }
            
            /**
             * Spacer
             */
            2 -> Spacer(
                modifier = Modifier.fillMaxWidth()
                    .height(
                        40
                            .dp
                    )
            )
            
            /**
             * Title
             */
            3 -> Text(
                text    =   stringResource(
                    StringResources.no_auto_time_title
                ),
                
                color   =   AppColors.textColor,
                
                style   =   AppTypography
                    .typography.baseStyle
                    .copy(
                        fontSize    =   24
                            .sp,
                        fontWeight  =   FontWeight.M,
                        textAlign   =   TextAlign.Center
                    )
            )
            
            /**
             * Spacer
             */
            4 -> Spacer(
                modifier = Modifier.fillMaxWidth()
                    .height(
                        8
                            .dp
                    )
            )
            
            /**
             * Description
             */
            5 -> Text(
                text    =   stringResource(
                    StringResources.no_auto_time_desc
                ),

                modifier = Modifier.fillMaxWidth()
                    .padding(
                        horizontal  =   36.dp
                    ),

                color   =   AppColors.textColor,

                style   =   AppTypography
                    .typography.baseStyle
                    .copy(
                        fontSize    =   16
                            .sp,
                        fontWeight  =   FontWeight.H,
                        textAlign   =   TextAlign.Center
                    )
            )
            
            /**
             * Spacer
             */
            6 -> Spacer(
                modifier = Modifier.fillMaxWidth()
                    .height(
                        32
                            .dp
                    )
            )
            
            /**
             * Bottom Spacer
             */
            else -> Spacer(
                modifier = Modifier.fillMaxWidth()
                    .height(
                        100
                            .dp
                    )
            )
        }
    }
}
