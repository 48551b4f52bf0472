// Joins androidx.compose.foundation.pager.PagerState
@file:JvmName("d_2Kt")
package n0

typealias d_2 = androidx.compose.foundation.pager.PagerState
