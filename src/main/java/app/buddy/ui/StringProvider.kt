package app.buddy.ui

import android.content.Context

/**
 * Written from its callers (app.buddy.ui.ListItemContent, app.actions.ViewModelLambda 7): it exists
 * nowhere in the tree.
 *
 * A label that is read when it is drawn (the duration chips' texts): [getString] gives it in the
 * context's language.
 */
fun interface StringProvider {
    fun getString(context: Context): String
}
