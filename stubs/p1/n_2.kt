// Joins the ComposeUiNode.Constructor lambda () -> node (node typed Any: ComposeUiNode is not public)
@file:JvmName("Join_n_2")

package p1

typealias n_2 = Function0<Any>
