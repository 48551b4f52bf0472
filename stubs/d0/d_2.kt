// Joins androidx.compose.animation.core.Animatable (Float animatable)
@file:JvmName("d_2Kt")
package d0

typealias d_2 = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
