/*
 * Holds the whole statistics page state as one immutable value. Every field has a default, so
 * StatisticsPageState() starts with both loading flags true, zero counts, empty lists and no
 * notification. Changes are made by copying with new values, as TimePeriodUpdate does for the
 * selected period.
 */
package app.statistics
import m5.*

import app.lazy.Pair
import m5.A_2
import m5.b_2
import m5.n_2
import org.syretec.dorsanix.features.statisticsPage.data.AppUsageInfo

data class StatisticsPageState(
    val selectedTimePeriod: Int = 0,
    val selectedTabIndex: Int = 0,
    val totalWebsitesVisited: Int = 0,
    val totalWebsitesBlocked: Int = 0,
    val totalAppsBlocked: Int = 0,
    val totalKeywordsBlocked: Int = 0,
    val websitesFromBlockList: Int = 0,
    val websitesFromCategories: Int = 0,
    val mostVisitedWebsites: List<Pair> = emptyList(),
    val websitesInBlocklist: List<String> = emptyList(),
    val isStatsLoading: Boolean = true,
    val isAppStatsLoading: Boolean = true,
    val statsData: b_2<*> = A_2.b,
    val notificationMessage: String? = null,
    val showNotification: Boolean = false,
    val userWebsiteList: b_2<*> = A_2.b,
    val mostUsedApps: List<Pair> = emptyList(),
    val hasUsagePermission: Boolean = false,
    // The period's app usage with launch counts (mostUsedApps keeps only label and time).
    val appUsage: List<AppUsageInfo> = emptyList()
) : n_2
