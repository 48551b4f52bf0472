// Joins androidx.compose.animation.core.AnimationSpec (of Float)
@file:JvmName("k_2Kt")
package d0

typealias k_2 = androidx.compose.animation.core.AnimationSpec<Float>
