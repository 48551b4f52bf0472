// Joins helper: runs a @Composable lambda with an explicit Composer (for compiled-style call sites)
package E0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Invokes [content] in [composer]; the Compose compiler makes a composable lambda a Function2<Composer, Int, R>. */
@Suppress("UNCHECKED_CAST")
fun bridge(composer: Composer, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** Like [bridge], but returns the value produced by [content]. */
@Suppress("UNCHECKED_CAST")
fun <R> bridgeValue(composer: Composer, content: @Composable () -> R): R =
    (content as Function2<Composer, Int, R>).invoke(composer, 0)

/** Turns a compiled composable lambda (Function2<Composer, Int, *>) back into a @Composable () -> Unit. */
@Suppress("UNCHECKED_CAST")
fun composable2(fn: Any?): @Composable () -> Unit = {
    (fn as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
}

/**
 * Turns a compiled composable lambda (Function3<A, Composer, Int, *>) back into a @Composable (A) -> Unit.
 * A ComposableLambda (what rememberComposableLambda and ComposableSingletons give) implements Function2
 * first, so Kotlin's arity check refuses its cast to Function3: it is called through its own invoke.
 */
@Suppress("UNCHECKED_CAST")
fun <A> composable3(fn: Any?): @Composable (A) -> Unit = { a ->
    if (fn is ComposableLambda) fn.invoke(a, currentComposer, 0)
    else (fn as Function3<A, Composer, Int, Any?>).invoke(a, currentComposer, 0)
}
