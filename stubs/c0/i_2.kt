// Joins androidx.compose.animation.AnimatedVisibilityScope
@file:JvmName("i_2Kt")
package c0

typealias i_2 = androidx.compose.animation.AnimatedVisibilityScope
