// Stand-in for com.google.android.gms.common.internal.Objects (Play services, not served here): null-safe equality
package com.google.android.gms.common.internal

object Objects {
    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun hashCode(vararg values: Any?): Int = values.contentHashCode()
}
