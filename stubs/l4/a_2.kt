// Joins androidx.savedstate.R.id
package l4

object a_2 {
    @JvmField
    val view_tree_saved_state_registry_owner: Int = androidx.savedstate.R.id.view_tree_saved_state_registry_owner
}
