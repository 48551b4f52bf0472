// Joins androidx.recyclerview.widget.RecyclerView.State
package h4

import androidx.recyclerview.widget.RecyclerView

typealias Q_2 = RecyclerView.State

fun RecyclerView.State.b(): Int = itemCount
