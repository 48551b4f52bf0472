// Joins kotlin.Unit (`a` = Unit)
package ba

object z_2 {
    @JvmField
    val a: Unit = Unit
}
