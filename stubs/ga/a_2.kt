// Joins kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED (the internal CoroutineSingletons marker)
package ga

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
