// Joins kotlin.Unit (Unit.INSTANCE as z_2.a)
package app.lazy

object z_2 {
    @JvmField
    val a: Unit = Unit
}
