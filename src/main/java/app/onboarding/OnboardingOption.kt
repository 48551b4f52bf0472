package app.onboarding

/** One answer of an onboarding step: the [key] stored when chosen and the string shown for it. */
data class OnboardingOption(val key: String, val labelRes: Int)
