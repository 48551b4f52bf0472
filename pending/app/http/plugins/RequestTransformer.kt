/*
 * Packs several pipeline behaviours into one suspend function object, with the integer kind fixed
 * at construction choosing the branch. Depending on the kind, it adapts request bodies, exposes
 * channel bodies as streams, replaces responses with saved copies, delegates to captured functions
 * or transformers, reports receive failures, or emits into flow collectors. The captured and
 * holder fields carry whatever the chosen branch needs. Each branch casts subject and value to the
 * types it expects, so pairing a kind with the wrong arguments throws ClassCastException.
 */
package app.http.plugins

import android.util.Log
import bodies.OutgoingBody
import bodies.TextBody
import calls.Call
import client.Client
import concurrency.JobHandle
import concurrency.JobKey
import constraints.ConstraintState
import constraints.ConstraintStates
import flow.Collector
import functions.BodyTransformer
import holder.ScopeHolder
import http.HeaderNames
import http.MessageBuilder
import http.TextTypes
import input.InputScope
import io.ktor.utils.io.ByteReadChannel
import java.io.InputStream
import messages.HttpMessages
import pipeline.PipelineStep
import prefs.StoredPreferences
import registry.HandlerRegistry
import requests.BodyTypeKey
import requests.RequestBuilder
import responses.Response
import responses.ResponseContainer
import saving.SavedBody
import signals.ClientEvents
import support.Handlers
import transform.TransformContext
import types.BodyType
import wrapping.WrappedCall

/**
 * Suspend step shared by several pipelines; [kind] selects what it does with its two arguments.
 */
class RequestTransformer private constructor(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val holder: Any?,
) : suspend (Any?, Any?) -> Unit {

    /**
     * Leaves captured and holder null, so it only fits kinds that never read them (0, 1, 2, 5 and
     * the default); kinds 3, 4, 6 and 7 would throw on the null cast.
     */
    constructor(kind: Int) : this(kind, null, null)

    constructor(captured: Any?, kind: Int) : this(kind, captured, null)

    /**
     * Fixes the kind to 7, which runs the block against the InputScope held by holder.
     */
    constructor(holder: ScopeHolder, block: InputBlock) : this(7, block, holder)

    override suspend fun invoke(subject: Any?, value: Any?) {
        when (kind) {
            0 -> {
                // Turns a plain request body into outgoing content
                val step = subject as PipelineStep
                val request = step.context as RequestBuilder
                val headers = request.headers
                HeaderNames.all
                // Adds a wildcard Accept header only when the caller set none, so an explicit
                // Accept value is kept.
                if (headers.get("Accept") == null) {
                    request.headers.append("Accept", "*/*")
                }
                val contentType = HttpMessages.contentTypeOf(step.context as MessageBuilder)
                // Chooses a body by the runtime type of value: a String keeps the declared content
                // type or falls back to plain text, byte arrays, channels and streams are wrapped
                // with the declared type even when it is null, an OutgoingBody passes through, and
                // anything else gives null.
                val content: OutgoingBody? = when (value) {
                    is String -> TextBody(value, contentType ?: TextTypes.plain)
                    is ByteArray -> ByteArrayBody(contentType, value)
                    is ByteReadChannel -> StreamBody(step, contentType, value)
                    is OutgoingBody -> value
                    is InputStream -> StreamBody(request, contentType, value)
                    else -> null
                }
                // Proceeds only when the new content carries its own media type; the Content-Type
                // header is then removed so the type is set by the body alone. Otherwise the
                // subject is left for later steps unchanged.
                if (content != null && content.mediaType() != null) {
                    (request.headers.values as MutableMap<String, *>).remove("Content-Type")
                    RequestLogging.logger.trace(
                        "Transformed with default transformers request body for " + request.url + " from " +
                            value!!::class
                    )
                    step.proceedWith(content)
                }
            }
            1 -> {
                // Hands a channel body over as an input stream when one is asked for
                val step = subject as PipelineStep
                val container = value as ResponseContainer
                val type = container.typeInfo
                val body = container.body
                // Acts only when the body is a channel and the caller asked for an InputStream;
                // any other container passes on untouched.
                if (body is ByteReadChannel && type.type == InputStream::class) {
                    val job = (step.context as Call).coroutineContext().get(JobKey.instance) as JobHandle?
                    val stream = StreamWrapper(body, 1)
                    // The channel is wrapped twice, with modes 1 and 0, and the outer wrapper
                    // becomes the new body under the same type info.
                    val wrapper = StreamWrapper(stream, 0)
                    step.proceedWith(ResponseContainer(type, wrapper))
                }
            }
            2 -> {
                // Replaces the response with one whose body was saved
                val step = subject as PipelineStep
                val response = value as Response
                // Calls carrying skipSaving reach later steps with their original response.
                if (!response.call().attributes.contains(BodyAttributes.skipSaving)) {
                    val saved = SavedBody(response.content())
                    val call = response.call()
                    // The wrapped call reuses the original client, call and response headers, and
                    // takes its content from a TaskAction of kind 1, which calls openChannel on
                    // the saved body each time it is invoked.
                    val wrapped: Call = WrappedCall(call.client, TaskAction(saved, 1), call, call.response().headers())
                    // Records the saved attribute on the new call, not on the original one.
                    wrapped.attributes.put(BodyAttributes.saved, Unit)
                    step.proceedWith(wrapped.response())
                }
            }
            3 -> {
                // Passes the step's context to the captured suspend function and never proceeds
                // with a new subject.
                val step = subject as PipelineStep
                (captured as suspend (Any?) -> Unit).invoke(step.context)
            }
            4 -> {
                val step = subject as PipelineStep
                val transformer = captured as BodyTransformer
                val context = TransformContext()
                val request = step.context
                val body = step.subject()
                // The body type comes from the request attributes and is null when none was
                // stored; the transformer receives it as is.
                val bodyType = (step.context as RequestBuilder).attributes.getOrNull(BodyTypeKey.key) as BodyType?
                val result = transformer.transform(context, request, body, bodyType) as OutgoingBody?
                if (result != null) {
                    // A null result leaves the subject as it was.
                    step.proceedWith(result)
                }
            }
            5 -> {
                val collector = subject as Collector
                // Logs the read failure and emits a fresh StoredPreferences built with true, so
                // the flow continues with a value instead of ending in the error.
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", value as Throwable)
                collector.emit(StoredPreferences(true))
            }
            6 -> {
                val step = subject as PipelineStep
                try {
                    // On success, the result of the rest of the pipeline passes through without
                    // further action.
                    step.proceed() as ResponseContainer
                } catch (e: Throwable) {
                    // Lets the client's listeners know about the failure before rethrowing
                    val monitor = (captured as Client).monitor
                    (step.context as Call).response()
                    // Runs the handlers registered for receiveFailed, then rethrows the original
                    // exception unchanged.
                    Handlers.runAll((monitor.handlers as HandlerRegistry).get(ClientEvents.receiveFailed))
                    throw e
                }
            }
            7 -> {
                val scope = (holder as ScopeHolder).scope as InputScope
                val block = captured as InputBlock
                block.invoke(scope)
            }
            else -> {
                // Emits the first state that differs from the default one
                val collector = subject as Collector
                // Scans in order and stops at the first state unequal to the default, so [default,
                // A, B] emits A, while an empty or all-default array emits the default.
                val states = value as Array<ConstraintState>
                var found: ConstraintState? = null
                for (state in states) {
                    if (state != ConstraintStates.defaultState) {
                        found = state
                        break
                    }
                }
                collector.emit(found ?: ConstraintStates.defaultState)
            }
        }
    }
}
