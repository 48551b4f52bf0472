// Joins androidx.compose.material.SnackbarDuration
package x0

typealias e1_2 = androidx.compose.material.SnackbarDuration
