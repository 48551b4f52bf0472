// Joins androidx.activity.ViewTreeOnBackPressedDispatcherOwner lookup steps (`b` = parent view, `c_3` = owner tag of a view)
package c

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner

object E_2 {
    @JvmField
    val b: (View) -> View? = { view -> view.parent as? View }

    @JvmField
    val c_3: (View) -> OnBackPressedDispatcherOwner? = { view -> view.findViewTreeOnBackPressedDispatcherOwner() }
}
