package appstate

/** Process-wide state flags read by the main screen's helpers. */
object AppContext {
    /**
     * When set, the fourth-open premium prompt (the second premium intro) is not chosen; the
     * first premium intro is shown instead. Nothing in the app sets it at present.
     */
    @JvmField
    var skipPrompt: Boolean = false
}
