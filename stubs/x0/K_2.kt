// Joins androidx.compose.material.Colors
package x0

import androidx.compose.material.Colors

typealias K_2 = Colors

/** Colors.error as a packed Color Long (the one call site reads it as the error text colour). */
fun Colors.b(): Long = error.value.toLong()
