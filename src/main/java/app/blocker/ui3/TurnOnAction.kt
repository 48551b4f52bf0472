package app.blocker.ui3

/**
 * The "Turn on" click of the blocker screens (TurnOnButtonItem): kind 0 (automatic-time screen)
 * opens the date settings for a result; kind 2 (no-internet screen) opens the network settings and
 * checks the connection again. Kind 2's target is inferred from the label.
 */
class TurnOnAction(
    private val state: BlockerState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> state.openDateSettings()
            2 -> state.openNetworkSettings()
            else -> throw IllegalArgumentException("TurnOnAction has no kind $kind")
        }
    }
}
