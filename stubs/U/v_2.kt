// Stand-in for CameraX view TextureViewImplementation (not served here): k holds the next-frame completer.
package U

import java.util.concurrent.atomic.AtomicReference

open class v_2 {
    @JvmField val k: AtomicReference<Q1.i_2?> = AtomicReference(null)
}
