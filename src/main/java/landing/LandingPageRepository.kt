/*
 * Builds the bottom navigation items, each pairing a drawable, a HomeNavTarget and a label
 * resolved from string resources. The list is rebuilt on every call, so the fifth item's extra
 * argument, the negated PREMIUM_SUB_STATUS, reflects the preference as it stands at that moment.
 */
package landing

import android.content.Context
import navigation.HomeNavTarget
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.landingPage.data.BottomNavItemDataModel

/**
 * Holds no state, so one instance can serve any number of calls; the Context is used only to
 * resolve the labels.
 */
class LandingPageRepository {
    /** The five bottom navigation items; the premium item is hidden once premium is active. */
    fun getBottomNavItems(context: Context): List<BottomNavItemDataModel> = listOf(
        BottomNavItemDataModel(R.drawable.ic_nav_home, HomeNavTarget.HOME, context.getString(R.string.home)),
        BottomNavItemDataModel(R.drawable.ic_nav_blocking, HomeNavTarget.BLOCKING, context.getString(R.string.blocking)),
        BottomNavItemDataModel(R.drawable.ic_nav_stats, HomeNavTarget.STATS, context.getString(R.string.stats)),
        BottomNavItemDataModel(R.drawable.ic_nav_settings, HomeNavTarget.STRICT, context.getString(R.string.strict)),
        BottomNavItemDataModel(
            R.drawable.ic_nav_premium, HomeNavTarget.PREMIUM, context.getString(R.string.premium),
            !AppSharedPrefs.PREMIUM_SUB_STATUS,
        ),
    )
}
