// Joins androidx.activity.OnBackPressedDispatcher
package c

typealias B_2 = androidx.activity.OnBackPressedDispatcher
