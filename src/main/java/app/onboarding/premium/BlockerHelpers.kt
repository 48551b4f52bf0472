package app.onboarding.premium

import E0.bridge
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.DeferredAction
import navigation.HomeNavTarget
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.landingPage.data.BottomNavItemDataModel

/** Composables of the landing page called in compiled form (explicit composer and changed flags). */
object BlockerHelpers {

    /**
     * One bottom navigation tab: the item's icon over its name, highlighted when the item is the
     * selected destination; a click selects it (DeferredAction kind 4 logs it and calls
     * [LandingPageViewModel.selectNavItem]).
     */
    @JvmStatic
    fun g(
        item: BottomNavItemDataModel,
        navTarget: HomeNavTarget,
        viewModel: LandingPageViewModel,
        composer: Composer,
        changed: Int,
    ) = bridge(composer) { BottomNavTab(item, navTarget, viewModel) }

    @Composable
    private fun BottomNavTab(item: BottomNavItemDataModel, navTarget: HomeNavTarget, viewModel: LandingPageViewModel) {
        val selected = item.navIdentifier == navTarget
        val tint = if (selected) colorResource(R.color.color_CE3809) else colorResource(R.color.color_A0A0A0)
        val onClick = remember(item, viewModel) { DeferredAction(4, item, viewModel) }
        Column(
            modifier = Modifier.clickable(onClick = { onClick() }).padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(item.navIcon),
                contentDescription = item.navName,
                modifier = Modifier.size(24.dp),
                tint = tint,
            )
            Text(
                text = item.navName,
                color = tint,
                fontSize = 12.sp,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    /**
     * Whether the device's country is outside the countries the app prices as its main markets
     * (the same list the rating and feedback prompts use); those users get the "_developing"
     * offerings. An unknown country counts as not excluded.
     */
    @JvmStatic
    fun isMobileCountryExcluded(): Boolean {
        val country = AppSharedPrefs.DEVICE_COUNTRY_CODE
        return country.isNotEmpty() && country !in hashSetOf("US", "UK", "CA", "AU", "DE")
    }

    /**
     * Written from its callers (ListItemContent's frequently accessed websites card, ActionLambda
     * kind 1): it exists nowhere in the tree. One visited website: its address, how often it was
     * visited, and "Blocked" when it is in the blocklist or "Add to blocklist" when not; a tap on
     * the row calls [onClick] (the card's block handler).
     */
    @JvmStatic
    @Composable
    fun showBlocklistItem(url: String, visitCount: Int, isBlocked: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = url,
                    color = colorResource(R.color.color_14213D),
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(text = visitCount.toString(), color = colorResource(R.color.color_53658C), fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(if (isBlocked) R.string.blocked_tag else R.string.add_to_blocklist),
                color = if (isBlocked) colorResource(R.color.color_A0A0A0) else colorResource(R.color.color_CE3809),
                fontSize = 12.sp,
            )
        }
    }

    /**
     * Written from its callers (TextActionHandler mode 0: the price text and two actions): it
     * exists nowhere in the tree. A dialog offering premium at [price]: Continue calls [onConfirm],
     * Close and a dismiss call [onDismiss].
     */
    @JvmStatic
    fun PremiumPriceDialog(changed: Int, composer: Composer, price: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
        bridge(composer) { ActionDialog(stringResource(R.string.get_premium), price, stringResource(R.string.continue_text), stringResource(R.string.close), onConfirm, onDismiss) }

    /**
     * Written from its callers (TextActionHandler's other mode: a text and two actions): it exists
     * nowhere in the tree. A dialog showing [text]: OK calls [onConfirm], Cancel and a dismiss
     * call [onDismiss].
     */
    @JvmStatic
    fun TextDialog(changed: Int, composer: Composer, text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
        bridge(composer) { ActionDialog(null, text, stringResource(R.string.ok), stringResource(R.string.cancel), onConfirm, onDismiss) }

    @Composable
    private fun ActionDialog(title: String?, text: String, confirm: String, dismiss: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirm) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(dismiss) } },
            title = title?.let { { Text(it) } },
            text = { Text(text) },
        )
    }
}
