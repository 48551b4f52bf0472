package app.billing

/** Where the premium (paywall) screen was opened from. */
enum class PremiumSource {
    FROM_IN_APP,
    FROM_ONBOARDING,
    FROM_EVERY_APP_OPEN,
    FROM_FLOATING,
}
