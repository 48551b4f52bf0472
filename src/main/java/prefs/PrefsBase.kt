package prefs

import android.os.Bundle

/**
 * Properties kept in a Bundle (an intent's extras): the Bundle is bound with [bindExtras] for the
 * time the properties are read or written and unbound with `bindExtras(null)` afterwards.
 */
abstract class PrefsBase {
    /** The bound Bundle, or null outside a bindExtras(bundle) .. bindExtras(null) span. */
    var boundExtras: Bundle? = null
        private set

    fun bindExtras(extras: Bundle?) {
        boundExtras = extras
    }
}

/** The receiver type of the Bundle property delegate. */
typealias PropertyStore = PrefsBase
