package app.onboarding

/** How an onboarding step's options are chosen: one of them, or any number of them. */
enum class ButtonType {
    SINGLE,
    MULTI,
}
