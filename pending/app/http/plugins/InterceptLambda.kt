@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.http.plugins

import app.http.pipeline.PipelineScope
import app.http.response.HttpResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Passes the pipeline subject and the intercepted value to [block] and proceeds with the
// result it returns, if any. With id 0 only values that are an [HttpResult] are handled.
class InterceptLambda(
    private val block: Function3<Any?, Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
    private val id: Int
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    private var label = 0
    private var pipelineContext: PipelineScope? = null
    private var data: Any? = null

    /**
     * A fresh instance per interception keeps label, context and data apart between concurrent
     * pipeline calls.
     */
    override operator fun invoke(context: Any?, data: Any?, completion: Any?): Any? {
        val lambda = InterceptLambda(block, completion as Continuation<Any?>, id)
        lambda.pipelineContext = context as PipelineScope
        lambda.data = data
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * Labels: 0 runs the block, 1 resumes after the block suspended, and 2 resumes after
     * proceedWith suspended.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val pipeline: PipelineScope
        var outcome: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                pipeline = pipelineContext!!
                val data = this.data
                // Values that are not an HttpResult finish at once, without calling block or
                // proceeding.
                if (id == 0 && data !is HttpResult) {
                    return Unit
                }
                pipelineContext = pipeline
                // Set before calling block, so a resume after suspension lands in branch 1 with
                // the block's result.
                label = 1
                outcome = block.invoke(pipeline.subject, data, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                pipeline = pipelineContext!!
                // Rethrows a failure the block resumed with instead of proceeding.
                outcome = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null outcome leaves the subject unchanged and returns without proceeding.
        val response = outcome as HttpResult?
        if (response != null) {
            // The context is dropped before proceeding because branch 2 only checks the result.
            pipelineContext = null
            label = 2
            if (pipeline.proceedWith(response, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
