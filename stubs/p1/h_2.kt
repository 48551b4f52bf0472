// Joins the ComposeUiNode.Companion setter lambdas (node, value) -> Unit (node typed Any: ComposeUiNode is not public)
@file:JvmName("Join_h_2")

package p1

typealias h_2 = Function2<Any, *, Unit>
