// Joins kotlin.LazyKt.lazy (p0) and kotlinx.io.Buffer.size (g0)
package W6

import kotlinx.io.Buffer

object b_2 {
    @JvmStatic
    fun <T> p0(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun g0(buffer: Buffer): Long = buffer.size
}
