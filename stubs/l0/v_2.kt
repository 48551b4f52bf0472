// Joins androidx.compose.foundation.lazy.grid.LazyGridState
@file:JvmName("v_2Kt")
package l0

typealias v_2 = androidx.compose.foundation.lazy.grid.LazyGridState
