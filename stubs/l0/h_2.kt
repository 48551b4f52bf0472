// Joins androidx.compose.foundation.lazy.grid.LazyGridScope
@file:JvmName("h_2Kt")
package l0

typealias h_2 = androidx.compose.foundation.lazy.grid.LazyGridScope
