// Joins androidx.fragment.app.Fragment (`g_2` = its arguments bundle)
package androidx.fragment.app

import android.os.Bundle

typealias b_2 = Fragment

val Fragment.g_2: Bundle?
    get() = arguments
