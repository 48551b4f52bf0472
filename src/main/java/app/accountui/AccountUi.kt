package app.accountui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Items shared by the settings and account lists. */
object AccountUi {
    private val footerContent: @Composable LazyItemScope.() -> Unit = { with(SpacerItem) { Content() } }

    /**
     * The list's last item, in the compiled item form (scope, composer, changed): the 100 dp blank
     * [SpacerItem], so the last row can scroll clear of the bottom.
     */
    val footerItem: Function3<LazyItemScope, Composer, Int, Unit> = { scope, composer, changed ->
        // A composable lambda is one object for every arity, so it is called through its own
        // interface; a cast to a three-argument function would not pass Kotlin's arity check.
        (footerContent as ComposableLambda).invoke(scope, composer, changed)
    }
}
