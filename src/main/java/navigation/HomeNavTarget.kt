package navigation

/** The landing page's destinations: the bottom navigation items and the pages they lead to. */
enum class HomeNavTarget {
    HOME,
    BLOCKING,
    STATS,
    STRICT,
    PREMIUM,
    SCHEDULE,
    NONE,
}
