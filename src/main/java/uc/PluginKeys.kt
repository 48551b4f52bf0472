package uc

/** The accountability "buddy" that guards a strict-mode change; NONE when none is enabled. */
enum class PluginKeys {
    NONE,
    LONG_SENTENCE,
    TIME_DELAY,
    QR_BUDDY,
}
