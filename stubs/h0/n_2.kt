// Joins androidx.compose.foundation.gestures.snapping.SnapPosition
@file:JvmName("n_2Kt")
package h0

typealias n_2 = androidx.compose.foundation.gestures.snapping.SnapPosition
