// Joins androidx.compose.material.SnackbarData
package x0

typealias j1_2 = androidx.compose.material.SnackbarData
