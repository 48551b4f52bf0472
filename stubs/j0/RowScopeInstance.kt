// Joins androidx.compose.foundation.layout.RowScopeInstance (internal), which compiled code reads as `j0.V_2.a`
@file:JvmName("RowScopeInstanceKt")
package j0

import androidx.compose.foundation.layout.RowScope

/** The library's RowScope singleton (call sites written `j0.V_2.a` read it as `j0.rowScopeInstance`). */
val rowScopeInstance: RowScope by lazy {
    Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
}
