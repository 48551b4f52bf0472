package extras

import common.BaseExtras

/**
 * Starts with the entries of initialExtras, or of EmptyExtras when none is given.
 */
class IntentExtras @JvmOverloads constructor(
    initialExtras: BaseExtras = EmptyExtras)
    : BaseExtras(2) {
    init {
        // copies the given extras into this instance
        map.putAll(initialExtras.map)
    }
}
