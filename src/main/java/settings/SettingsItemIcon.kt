package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.accountui.SettingsItemContent
import app.ui.util.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel

/**
 * One settings row as a card; a tap runs [onClick]. Source form of the compiled
 * AppUtils.SettingsItemCard (pending/app/util3/AppUtils.kt), which stays in pending with its grab-bag.
 */
@Composable
fun SettingsItemIcon(model: SettingsPageDataModel, onClick: () -> Unit) {
    // Built on every composition, not remembered; the tap shows no ripple, like the other
    // composed taps of these screens.
    val modifier = Modifier.composed {
        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
    }
    // The account entry is highlighted with the accent color
    val cardColor = if (model.icon == R.drawable.ic_my_account) colorResource(R.color.color_803FF1) else Color.White
    Card(modifier = modifier, shape = RoundedCornerShape(Dimens.scaledDp(16)), backgroundColor = cardColor) {
        SettingsItemContent(model)()
    }
}
