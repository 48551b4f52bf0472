package app.dialogs

import app.strict.StrictPageState
import org.syretec.dorsanix.features.strictPage.data.PendingActionData

/**
 * Puts [items] (the pending actions) into StrictPageState. Moved verbatim out of case 4 of
 * [PremiumLazyRowBuilder], which delegates to it.
 */
class PendingActionsUpdate(
    val items: List<Any?>
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        return (p1 as StrictPageState).copy(pendingActions = items as List<PendingActionData>)
    }
}
