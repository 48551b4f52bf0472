// Joins androidx.compose.foundation.pager.PageSize
@file:JvmName("h_2Kt")
package n0

typealias h_2 = androidx.compose.foundation.pager.PageSize
