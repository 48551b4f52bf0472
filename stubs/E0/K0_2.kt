// Joins the collector of androidx.compose.runtime.collectAsState (produceState { collect { value = it } })
package E0

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class K0_2(private val state: MutableState<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
