package app.ui.common

/**
 * Process-wide flags of the premium flow, shared by the main view model and the premium screens:
 * whether a premium screen is on screen now, whether the current showing was opened by hand (not by
 * the automatic prompt), and whether it was opened because the trial expired.
 */
object ScreenHelpers {
    @JvmField
    var isPremiumScreenShowing = false

    @JvmField
    var manuallyShowPremiumFlow = false

    @JvmField
    var justShowingForTrialExpired = false

    /**
     * Set on the first app open (after the accessibility prompt was put off) and cleared when the
     * second premium intro is closed.
     */
    @JvmField
    var isLoggingEnabled = false

    /** Initial visibility of the Home page's referral sheet; PrefsResetAction 26 clears it for the process. */
    @JvmField
    var isRedeemVisible = false
}
