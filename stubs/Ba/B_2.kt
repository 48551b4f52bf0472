// Joins the coroutine context keys CoroutineExceptionHandler.Key (`a`) and Job.Key (`b`)
package Ba

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object B_2 {
    @JvmField
    val a: CoroutineContext.Key<CoroutineExceptionHandler> = CoroutineExceptionHandler
    @JvmField
    val b: CoroutineContext.Key<Job> = Job
}
