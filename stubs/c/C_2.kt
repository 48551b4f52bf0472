// Joins androidx.activity.OnBackPressedDispatcherOwner (`a()` = onBackPressedDispatcher)
package c

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner

typealias C_2 = OnBackPressedDispatcherOwner

fun OnBackPressedDispatcherOwner.a(): OnBackPressedDispatcher = onBackPressedDispatcher
