// Joins androidx.compose.ui.unit TextUnit packing (pack / Int.sp) and Koin's ComponentCallbacks scope lookup
package D8

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

object e_2 {
    /** TextUnit pack(unitType, value) as its packed Long: [unitType] 0x1_0000_0000 = sp, 0x2_0000_0000 = em. */
    @JvmStatic
    fun S(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** `n.sp` as a packed TextUnit Long. */
    @JvmStatic
    fun M(value: Int): Long = S(value.toFloat(), 0x1_0000_0000L)

    /** The Koin scope a ComponentCallbacks resolves from (its own scope, else the root scope). */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun F(callbacks: ComponentCallbacks): Scope = when (callbacks) {
        is AndroidScopeComponent -> callbacks.scope
        is KoinScopeComponent -> callbacks.scope
        else -> callbacks.getKoin().scopeRegistry.rootScope
    }
}
