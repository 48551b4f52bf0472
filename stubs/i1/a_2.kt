// Joins androidx.compose.ui.input.nestedscroll.NestedScrollConnection
@file:JvmName("Join_a_2")

package i1

typealias a_2 = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
