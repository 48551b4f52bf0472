// Joins the two lambdas of androidx.savedstate.ViewTreeSavedStateRegistryOwner.get (parent walk, tag read)
package l4

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

object f_2 {
    @JvmField
    val b: (View) -> View? = { view -> view.parent as? View }

    @JvmField
    val c: (View) -> SavedStateRegistryOwner? = { view ->
        view.getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
    }
}
