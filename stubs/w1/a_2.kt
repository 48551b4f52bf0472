// Joins androidx.compose.ui.semantics.AccessibilityAction (field b = action)
@file:JvmName("Join_a_2")

package w1

import androidx.compose.ui.semantics.AccessibilityAction

typealias a_2<T> = AccessibilityAction<T>

/** AccessibilityAction.action. */
val <T : Function<Boolean>> AccessibilityAction<T>.b: T? get() = action
