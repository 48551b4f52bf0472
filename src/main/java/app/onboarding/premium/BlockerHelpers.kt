package app.onboarding.premium

import E0.bridge
import androidx.compose.foundation.clickable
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
}
