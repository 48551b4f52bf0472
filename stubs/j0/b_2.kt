// Joins androidx.compose.foundation.layout.Arrangement.Vertical
@file:JvmName("b_2Kt")
package j0

typealias b_2 = androidx.compose.foundation.layout.Arrangement.Vertical
