package uc

/**
 * What a delayed (pending) strict-mode action applies to: a single switch, several switches, or
 * the website/app block- and whitelists. NONE when no item is selected.
 */
enum class PendingActionType {
    NONE,
    SWITCH,
    MULTI_SWITCH,
    BLOCKLIST_WEBSITE,
    WHITELIST_WEBSITE,
    BLOCKLIST_APPS,
    WHITELIST_APPS,
}
