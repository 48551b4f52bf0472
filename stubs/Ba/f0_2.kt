// Joins kotlinx.coroutines.GlobalScope (`a` = the GlobalScope instance)
package Ba

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

object f0_2 {
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField
    val a: CoroutineScope = GlobalScope
}
