/*
 * Packs many unrelated one-argument operations into one function object, with kind picking the
 * branch. The branches copy schedule, statistics or account state, read single fields, label days,
 * read accessibility text, or draw on a DrawScope. Each branch casts the untyped argument, so a
 * mismatched kind and type throws ClassCastException. Kinds 0 through 28 are explicit, and any
 * other value, negatives included, falls to the last field read.
 */
package app.statemap

import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import account.AccountPageState
import app.statistics.StatisticsPageState
import app.util3.TextFormatter
import app.util3.UsageItem
import app.referral.ReferralDefaults
import app.permissions.UsagePermissions
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionState
import org.syretec.dorsanix.features.scheduleSession.data.DayOfWeek

class SessionStateReducer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? = when (kind) {
        0 -> (x as ScheduleSessionState).copy(errorMessage = null)
        // Kinds 1, 2 and 3 are identical. The loader dispatches kind 2 before fetching all
        // schedules.
        1 -> (x as ScheduleSessionState).copy(isLoading = true)
        2 -> (x as ScheduleSessionState).copy(isLoading = true)
        3 -> (x as ScheduleSessionState).copy(isLoading = true)
        4 -> (x as DayOfWeek).name
        5 -> (x as DrawScope).let { canvas ->
            val cellSize = with(canvas) { 3.dp.toPx() }
            val gap = with(canvas) { 7.dp.toPx() }
            repeat(3) { row ->
                repeat(3) { col ->
                    canvas.drawCircle(
                        color = Color(0xFF803FF1),
                        radius = cellSize / 2,
                        center = Offset(
                            x = col * gap + cellSize,
                            y = row * gap + cellSize
                        )
                    )
                }
            }
        }
        6 -> (x as DrawScope).let { canvas ->
            val strokeWidth = with(canvas) { 2.dp.toPx() }
            val radius = with(canvas) { 8.dp.toPx() }
            // Centred on whatever size the DrawScope has, while the radius stays fixed at 8dp.
            val center = Offset(canvas.size.width / 2, canvas.size.height / 2)

            canvas.drawCircle(color = Color(0xFF803FF1), radius = radius, center = center, style = Stroke(strokeWidth))

            canvas.drawLine(Color(0xFF803FF1), Offset(center.x, center.y - radius), Offset(center.x, center.y + radius), strokeWidth)
            canvas.drawLine(Color(0xFF803FF1), Offset(center.x - radius, center.y), Offset(center.x + radius, center.y), strokeWidth)

            val path = Path().apply {
                // Draws two curves at plus and minus half the radius, each begun by moveTo so one
                // stroke draws both. With the control point at 0.3r, the top curve's midpoint sits
                // 0.4r above centre. For r = 8 px, the endpoints are at y−4 and the midpoint is at
                // y−3.2.
                moveTo(center.x - radius * 0.7f, center.y - radius * 0.5f)
                quadraticTo(center.x, center.y - radius * 0.3f, center.x + radius * 0.7f, center.y - radius * 0.5f)
                moveTo(center.x - radius * 0.7f, center.y + radius * 0.5f)
                quadraticTo(center.x, center.y + radius * 0.3f, center.x + radius * 0.7f, center.y + radius * 0.5f)
            }
            canvas.drawPath(path, Color(0xFF803FF1), style = Stroke(strokeWidth))
        }
        7 -> (x as DayOfWeek).shortName
        8 -> TextFormatter.asSentence(x as UsageItem)
        // A null node text becomes an empty string, so this kind never returns null.
        9 -> (x as AccessibilityNodeInfo).text ?: ""
        10 -> (x as AccessibilityNodeInfo).text ?: ""
        11 -> (x as StatisticsPageState).copy(isStatsLoading = true, notificationMessage = null, showNotification = false)
        12 -> (x as StatisticsPageState).copy(notificationMessage = null, showNotification = false)
        // Re-reads the permission at call time instead of keeping the stored flag.
        13 -> (x as StatisticsPageState).copy(hasUsagePermission = UsagePermissions.hasPermission())
        14 -> (x as StatisticsPageState).copy(isAppStatsLoading = true)
        15 -> (x as StatisticsPageState).copy(isAppStatsLoading = false)
        16 -> (x as AccountPageState).copy(deleteAccountStatus = ReferralDefaults.initial)
        17 -> (x as StatisticsPageState).selectedTimePeriod
        18 -> (x as StatisticsPageState).totalWebsitesVisited
        19 -> (x as StatisticsPageState).totalWebsitesBlocked
        20 -> (x as StatisticsPageState).totalKeywordsBlocked
        21 -> (x as StatisticsPageState).mostVisitedWebsites
        22 -> (x as StatisticsPageState).isStatsLoading
        23 -> (x as StatisticsPageState).statsData
        24 -> (x as StatisticsPageState).userWebsiteList
        25 -> (x as StatisticsPageState).mostUsedApps
        26 -> (x as StatisticsPageState).isAppStatsLoading
        27 -> (x as StatisticsPageState).hasUsagePermission
        28 -> (x as StatisticsPageState).showNotification
        else -> (x as StatisticsPageState).notificationMessage
    }
}
