package widgets

/**
 * The click callback of the home and sign-in composables: runs [action] through
 * [app.actions.ClickAction] of the same [kind] (some kinds also log the click).
 */
class ClickAction(kind: Int, action: () -> Unit) : () -> Unit {
    private val click = app.actions.ClickAction(kind, action)

    override fun invoke() {
        click.invoke()
    }
}
