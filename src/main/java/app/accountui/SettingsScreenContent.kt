/*
 * Builds the full settings screen as a composable lambda, layered inside one Box. Underneath, a
 * Column holds a top bar with a centered title and a back icon, followed by a LazyColumn built by
 * SettingsListContent. Above it sit a loading overlay, the settings dialogs and an overlay dialog.
 * The back icon only writes false into showSettings, so the caller must observe that state to hide
 * the screen. selectedSetting goes to both the list and SettingsDialogs, and showDialog goes to
 * both dialog layers, so these composables coordinate through those shared states.
 */
package app.accountui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dialogs.SettingsDialogs
import app.ui.lists.SettingsListContent
import app.ui.overlay.LoadingOverlay
import app.ui.overlay.OverlayDialog
import app.ui.theme.AppTypography
import app.ui.theme.SettingsListBackground
import app.ui.util.Dimens
import org.syretec.dorsanix.R

/**
 * selectedSetting, showDialog and pageItems are only passed on to other builders. showSettings is
 * the one state this function writes itself.
 */
fun SettingsScreenContent(
    selectedSetting: MutableState<*>,
    showDialog: MutableState<*>,
    pageItems: State<*>,
    showSettings: MutableState<Boolean>,
    context: Context
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_FBF8FF), RectangleShape)
    ) {
        // Children run top to bottom: a spacer, the bar, another spacer, then the list filling
        // whatever height remains.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(Dimens.scaledDp(30)))

            // Top bar: centered title with the back icon on the start side
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.scaledDp(19)),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = stringResource(R.string.settings),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.headlineMedium.copy(
                        fontSize = Dimens.scaledSp(16).sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                )

                // The icon comes after the full-width Text in the Box, so it is drawn on top and
                // receives the taps at the start edge.
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.scaledDp(24))
                        .composed {
                            // The interaction source is remembered inside composed so it survives
                            // recomposition. indication = null means the tap shows no ripple.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                showSettings.value = false
                            }
                        }
                )
            }

            Spacer(modifier = Modifier.size(Dimens.scaledDp(30)))

            val listModifier = Modifier
                .fillMaxSize()
                .background(SettingsListBackground, RectangleShape)
                .padding(horizontal = 20.dp, vertical = 0.dp)
            // The list builder is kept across recompositions and rebuilt only when the pageItems
            // State object or context changes. selectedSetting is not a key, so a different
            // selectedSetting object would still reach the old builder.
            val listContent: LazyListScope.() -> Unit = remember(pageItems, context) {
                SettingsListContent(5, selectedSetting, pageItems, context)
            }
            LazyColumn(
                modifier = listModifier,
                content = listContent
            )
        }

        // These three are declared after the Column in the Box, so they draw over the list in this
        // order, with OverlayDialog topmost.
        LoadingOverlay(context, false, overlayColor = colorResource(R.color.overlay_dark_40))
        // Receives the same selectedSetting the list was given, so a choice made in the list is
        // visible to these dialogs.
        SettingsDialogs(selectedSetting, showDialog)
        OverlayDialog(showDialog)
    }
}
