// Joins kotlinx.coroutines.Dispatchers.Main (`a` = the main dispatcher)
package Ga

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object m_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
