package fenrotro

import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel

// Written from its callers (app.actions.ComposeContentLambda kind 4, the QR scanner's callback): it exists nowhere
// in the tree.
/**
 * A callback on the QR-buddy view model; [kind] picks what it does. Kind 1 gets each text the QR
 * scanner decodes and hands it to [FenroTroViewModel.onQrScanned].
 */
class FenroTroLambda(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> (target as FenroTroViewModel).onQrScanned(p1 as String)
            else -> throw IllegalArgumentException("FenroTroLambda kind $kind is not written")
        }
    }
}
