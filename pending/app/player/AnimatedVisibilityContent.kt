/*
 * Ignores its scope and change flags and invokes mb.d_2.e with the composer.
 */
package app.player
import E0.*

class AnimatedVisibilityContent : Function3<c0.i_2, E0.l_2, Int, Unit> {
    override fun invoke(scope: c0.i_2, composer: E0.l_2, changed: Int) {
        mb.d_2.e.invoke(composer, 0)
    }
}
