// Joins androidx.compose.foundation.gestures.Orientation
@file:JvmName("N_2Kt")
package g0

typealias N_2 = androidx.compose.foundation.gestures.Orientation
