// Joins androidx.lifecycle.ViewTreeLifecycleOwner (`k(view, owner)` = set)
package androidx.lifecycle

import android.view.View

object O_2 {
    @JvmStatic
    fun k(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)
}
