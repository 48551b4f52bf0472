package data.blockstats

/** The kind of item a usage-stats row counts; [value] is what the itemType column stores. */
enum class BlockStatsItemType(val value: String) {
    APP("APP"),
    WEBSITE("WEBSITE"),
}
