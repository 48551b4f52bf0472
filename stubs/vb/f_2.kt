// Joins an R8 outline of compiled Compose code: two startReplaceGroup calls, then rememberedValue()
package vb

import androidx.compose.runtime.Composer

object f_2 {
    @JvmStatic
    fun a(composer: Composer, key1: Int, key2: Int): Any? {
        composer.startReplaceGroup(key1)
        composer.startReplaceGroup(key2)
        return composer.rememberedValue()
    }
}
