// Joins androidx.compose.foundation.lazy.LazyItemScope
@file:JvmName("c_2Kt")
package k0

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
