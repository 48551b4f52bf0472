/*
 * Reads page state from a Mavericks view model and rebuilds one LazyColumn from it: a header item
 * with the title and two Selector rows, then body items chosen by selectedTabIndex. Period
 * changes, tab changes and permission checks all go through view-model calls, and the next state
 * redraws the list. Counts come from statsData cast to StatData, so an absent value shows spinners
 * or zeros. The usage tab reads hasUsagePermission, isAppStatsLoading and appUsage directly.
 */
package app.statistics

import app.tabs.Selector
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.util.scaledValue
import app.util2.SharedUtils
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import dimens.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.statisticsPage.StatisticsPageViewModel
import org.syretec.dorsanix.features.statisticsPage.data.AppUsageInfo
import theme.AppTypography

/**
 * The Stats tab of the bottom bar (nav screen STATS): the Today / Weekly switch, then three tabs.
 * Websites: how many websites were blocked in the period and the most blocked sites. Apps: how
 * many apps were blocked. Top apps by usage: each app's label, foreground time and launch count
 * from UsageStatsManager, or, without usage access, the button that opens the usage-access
 * settings. The grant is read again whenever the page resumes (coming back from the settings).
 */
@Composable
fun StatsPage() {
    val viewModel: StatisticsPageViewModel = mavericksViewModel()
    // collectAsState recomposes the page on each new state the view model sets.
    val state by viewModel.collectAsState()
    val context = LocalContext.current
    // This is a safe cast: while statsData is null or of another type, stats is null and each
    // count card falls back to its spinner or to 0.
    val stats = state.statsData() as? StatData

    // This runs on every resume, the first one included, so returning from the usage-access
    // settings shows the new grant.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.refreshUsagePermission()
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_FBF8FF), RectangleShape),
    ) {
        // The header shares one item, so it scrolls away with the list.
        item {
            Text(
                stringResource(R.string.statistics),
                modifier = Modifier.padding(horizontal = Dimens.dp(20), vertical = Dimens.dp(16)),
                style = AppTypography.h5.copy(color = colorResource(R.color.color_14213D)),
            )
            // The view model's selectTimePeriod is the callback. The highlight follows
            // state.selectedTimePeriod, so it moves only once the view model updates that state.
            Selector(
                listOf(stringResource(R.string.today_tag), stringResource(R.string.weekly)),
                state.selectedTimePeriod,
                viewModel::selectTimePeriod,
            )
            Spacer(Modifier.size(Dimens.dp(12)))
            Selector(
                listOf(
                    stringResource(R.string.websites),
                    stringResource(R.string.apps),
                    stringResource(R.string.top_apps_by_usage),
                ),
                state.selectedTabIndex,
                viewModel::selectTab,
            )
            Spacer(Modifier.size(Dimens.dp(12)))
        }
        // Index 0 is Websites and 1 is Apps; any other index, not just 2, shows the usage tab.
        when (state.selectedTabIndex) {
            0 -> {
                item { CountCard(stringResource(R.string.blocked_websites), stats?.totalWebsitesBlocked, state.isStatsLoading) }
                // Element types are erased, so any list passes this cast; a null or non-list value
                // becomes an empty list.
                @Suppress("UNCHECKED_CAST")
                val mostBlocked = (stats?.stats as? List<Pair<String, Int>>).orEmpty()
                // Each pair becomes one row, with the site on the left and its count on the right,
                // in the order given: the repository sorts the most blocked first.
                items(mostBlocked) { (site, count) -> NameValueRow(site, count.toString()) }
            }
            1 -> item { CountCard(stringResource(R.string.apps_blocked), stats?.totalAppsBlocked, state.isStatsLoading) }
            else -> usageTab(state, onRequestAccess = {
                SharedUtils.logAnalyticsEvent("homePage", "AllowAccessPermissionPage", "usage_access_permission_click")
                val launchUsageAccess = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    // The data Uri names this app's own package through the "package" scheme.
                    .setData(Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launchUsageAccess)
            })
        }
    }
}

/** The usage tab: the usage-access request, the loading spinner, the empty text or one row per app. */
private fun LazyListScope.usageTab(state: StatisticsPageState, onRequestAccess: () -> Unit) {
    // The cases are tried in order. Without the permission only the button shows, even if data is
    // loaded. The spinner shows only while loading with no rows yet, so rows already loaded stay
    // visible during a reload.
    when {
        !state.hasUsagePermission -> item {
            Button(
                onClick = onRequestAccess,
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dp(20)),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_803FF1)),
                shape = RoundedCornerShape(Dimens.dp(12)),
            ) {
                Text(stringResource(R.string.give_usage_access_permission), color = colorResource(R.color.white))
            }
        }
        state.isAppStatsLoading && state.appUsage.isEmpty() -> item { Spinner() }
        // The empty message reuses the two-column row with a blank value.
        state.appUsage.isEmpty() -> item { NameValueRow(stringResource(R.string.no_app_usage_data_available), "") }
        else -> items(state.appUsage) { app -> AppUsageRow(app) }
    }
}

/** One number of the period under its label ("Apps blocked" 3); a spinner while it loads. */
@Composable
private fun CountCard(label: String, count: Int?, isLoading: Boolean) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dp(20), vertical = Dimens.dp(6)),
        shape = RoundedCornerShape(Dimens.dp(16)),
    ) {
        Row(modifier = Modifier.padding(Dimens.dp(16)), verticalAlignment = Alignment.CenterVertically) {
            Text(label, modifier = Modifier.weight(1f), style = AppTypography.body1.copy(color = colorResource(R.color.color_14213D)))
            // The spinner shows only while loading and no count exists yet. A count already known
            // stays on screen during a reload, and a finished load with no count shows 0.
            if (count == null && isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(Dimens.dp(20)), color = colorResource(R.color.color_803FF1))
            } else {
                Text((count ?: 0).toString(), style = AppTypography.h5.copy(color = colorResource(R.color.color_803FF1)))
            }
        }
    }
}

@Composable
private fun NameValueRow(name: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dp(24), vertical = Dimens.dp(8))) {
        Text(name, modifier = Modifier.weight(1f), style = AppTypography.body1.copy(color = colorResource(R.color.color_14213D)))
        Text(value, style = AppTypography.body2.copy(color = colorResource(R.color.color_53658C)))
    }
}

/** An app's icon and label, its foreground time ("1h 5m", "12m") and its launch count. */
@Composable
private fun AppUsageRow(app: AppUsageInfo) {
    // Integer division drops the seconds, so 59,999 ms counts as 0 minutes.
    val minutes = app.timeInForeground / 60000L
    // From 60 minutes on, the time shows as hours plus the remaining minutes: 125 minutes gives 2
    // and 5. Below 60, it shows minutes alone, such as 12.
    val time = if (minutes >= 60) {
        stringResource(R.string.usage_time_hours_minutes, (minutes / 60).toInt(), (minutes % 60).toInt())
    } else {
        stringResource(R.string.usage_time_minutes, minutes.toInt())
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dp(24), vertical = Dimens.dp(8)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An app with no icon bitmap gets no image, but the spacer remains, so its label sits 32
        // dp further left than in rows that have an icon.
        app.imageBitmap?.let { Image(it, contentDescription = null, modifier = Modifier.size(Dimens.dp(32))) }
        Spacer(Modifier.size(Dimens.dp(12)))
        Text(app.appName, modifier = Modifier.weight(1f), style = AppTypography.body1.copy(color = colorResource(R.color.color_14213D)))
        Column(horizontalAlignment = Alignment.End) {
            Text(time, style = AppTypography.body1.copy(color = colorResource(R.color.color_803FF1)))
            Text(
                stringResource(R.string.app_launch_count, app.launchCount.toInt()),
                style = AppTypography.body2.copy(color = colorResource(R.color.color_53658C)),
            )
        }
    }
}

@Composable
private fun Spinner() {
    // The full-width box centres the spinner in the list rather than leaving it at the left edge.
    Box(modifier = Modifier.fillMaxWidth().padding(Dimens.dp(24)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = colorResource(R.color.color_803FF1))
    }
}

