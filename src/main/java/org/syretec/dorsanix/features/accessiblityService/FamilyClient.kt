package org.syretec.dorsanix.features.accessiblityService

import data.blockstats.BlockStatsItemType
import org.syretec.dorsanix.data.database.core.DatabaseProvider

/** What a filter event is about: an app, or a website or keyword seen in a browser. */
enum class FilterType(val itemType: BlockStatsItemType) {
    APP(BlockStatsItemType.APP),
    APP_OR_WEB(BlockStatsItemType.WEBSITE),
}

/**
 * Reports what the filter did into the usage stats (block_stats_table) that the statistics and
 * report screens read: one more blocked (or visited) count for the item today.
 */
object FamilyClient {
    /**
     * [packageName] names an app, [data] a website or keyword; whichever is not empty is the
     * item. Nothing is written when both are empty.
     */
    suspend fun sendEvent(
        packageName: String = "",
        data: String = "",
        type: FilterType,
        isBlocked: Boolean,
    ) {
        val item = packageName.ifEmpty { data }.trim()
        if (item.isEmpty()) return
        runCatching {
            DatabaseProvider.getDatabase().blockStatsDao().insertStat(
                itemName = item,
                displayName = item,
                itemType = type.itemType.value,
                category = "",
                isBlocked = isBlocked,
            )
        }
    }
}
