// Joins androidx.compose.material.SnackbarResult
package x0

typealias q1_2 = androidx.compose.material.SnackbarResult
