// Joins androidx.compose.foundation.layout.RowScope
@file:JvmName("V_2Kt")
package j0

typealias V_2 = androidx.compose.foundation.layout.RowScope
