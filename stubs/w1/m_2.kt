// Joins androidx.compose.ui.semantics.SemanticsNode
@file:JvmName("Join_m_2")

package w1

typealias m_2 = androidx.compose.ui.semantics.SemanticsNode
