/*
 * Builds the rows of a lazy list for a page with three tabs, as a function object that is invoked
 * with the LazyListScope. The constructor only stores state holders, two view models and a
 * Context. All the work happens in invoke, which adds a fixed leading group of items and then a
 * group chosen by the integer value of screenState. Items are added in call order, so the call
 * sequence is the on-screen order, with PluginKeys items placed between the built ones.
 */
package app.ui.compose
import E0.*

import E0.d0_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.statisticsPage.StatisticsPageViewModel
import app.actions.ChallengeAndStatsContent
import app.actions.ModifierLambda
import stats.PairedStateContent
import widgets.StateItemContent

/**
 * sessionState is shared by the tab 0 and tab 1 content, and statisticsViewModel by the common
 * group and the tab 0 list, so one holder backs items on more than one tab.
 */
internal class SettingsPageContent(
    private val profileState: d0_2,
    private val themeState: d0_2,
    private val statisticsViewModel: StatisticsPageViewModel,
    private val premiumState: d0_2,
    private val screenState: d0_2,
    private val loginState: d0_2,
    private val logoutState: d0_2,
    private val sessionState: d0_2,
    private val contextState: d0_2,
    private val context: Context,
    private val deleteState: d0_2,
    private val mainViewModel: MainActivityPageViewModel,
    private val alertState: d0_2,
    private val syncState: d0_2,
    private val tabContentState: d0_2,
    private val thirdTabState: d0_2
) : Function1<LazyListScope, Unit> {

    /**
     * Five items are added for every tab, before the tab-specific ones.
     */
    override fun invoke(items: LazyListScope): Unit {
        // PluginKeys.leadingItem always comes first, and afterOverviewItem closes the common group
        // of five.
        com.google.android.gms.internal.mlkit_common.a_2.e(items, PluginKeys.leadingItem)
        com.google.android.gms.internal.mlkit_common.a_2.e(items, M0.c_2(-1585765509, ChallengeAndStatsContent(profileState, 15), true))
        com.google.android.gms.internal.mlkit_common.a_2.e(items, M0.c_2(293761114, StateItemContent(themeState, 4), true))
        com.google.android.gms.internal.mlkit_common.a_2.e(items, M0.c_2(-2121679559, ModifierLambda(3, statisticsViewModel, premiumState), true))
        com.google.android.gms.internal.mlkit_common.a_2.e(items, PluginKeys.afterOverviewItem)
        // the remaining items depend on the selected tab
        when ((screenState.value as Number).toInt()) {
            // Only tab 0 adds the login and logout pair and the statistics list.
            0 -> {
                // Tab 0 adds six items, each built content followed by a PluginKeys item, giving
                // eleven in total with the common five.
                com.google.android.gms.internal.mlkit_common.a_2.e(items, M0.c_2(-1637657702, PairedStateContent(loginState, logoutState, 1), true))
                com.google.android.gms.internal.mlkit_common.a_2.e(items, PluginKeys.firstTabAfterHeaderItem)
                // The list is the only item given both view models and the Context.
                com.google.android.gms.internal.mlkit_common.a_2.e(items, M0.c_2(-1993556638, StatisticsListContent(sessionState, contextState, context, deleteState, mainViewModel, statisticsViewModel), true))
                com.google.android.gms.internal.mlkit_common.a_2.e(items, PluginKeys.firstTabAfterDetailsItem)
                // Tab 1 builds the same StatisticsTabContent from the same states. The final 0 or
                // 1 tells the two tabs apart.
                com.google.android.gms.internal.mlkit_common.a_2.e(items, M0.c_2(408726048, StatisticsTabContent(sessionState, alertState, syncState, tabContentState, 0), true))
                com.google.android.gms.internal.mlkit_common.a_2.e(items, PluginKeys.firstTabTrailingItem)
            }
            1 -> {
                // Tab 1 adds two items, for seven in total.
                com.google.android.gms.internal.mlkit_common.a_2.e(items, M0.c_2(-1695527919, StatisticsTabContent(sessionState, alertState, syncState, tabContentState, 1), true))
                com.google.android.gms.internal.mlkit_common.a_2.e(items, PluginKeys.secondTabTrailingItem)
            }
            // Tab 2 adds seven items, for twelve in total; three PluginKeys items sit back to back
            // between the first two StateItemContent items.
            2 -> {
                // Tab 2 builds three StateItemContent items from thirdTabState, selected by 5, 6
                // and 3, with plugin items between them.
                com.google.android.gms.internal.mlkit_common.a_2.e(items, M0.c_2(1143026322, StateItemContent(thirdTabState, 5), true))
                com.google.android.gms.internal.mlkit_common.a_2.e(items, PluginKeys.thirdTabAfterHeaderItem)
                com.google.android.gms.internal.mlkit_common.a_2.e(items, PluginKeys.thirdTabMiddleItem)
                com.google.android.gms.internal.mlkit_common.a_2.e(items, PluginKeys.thirdTabBeforeDetailsItem)
                com.google.android.gms.internal.mlkit_common.a_2.e(items, M0.c_2(622788504, StateItemContent(thirdTabState, 6), true))
                com.google.android.gms.internal.mlkit_common.a_2.e(items, PluginKeys.thirdTabAfterDetailsItem)
                com.google.android.gms.internal.mlkit_common.a_2.e(items, M0.c_2(-1475955498, StateItemContent(thirdTabState, 3), true))
            }
        }
        // A screen value other than 0, 1 or 2 matches no branch, so only the five common items are
        // added. A value that is not a Number fails the cast with ClassCastException.
        return Unit
    }
}
