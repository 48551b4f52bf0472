/*
 * Connects Android's view translation to a host's virtual nodes, which are looked up by an id
 * converted to Int. createTranslationRequests finds each requested node, joins one of its
 * list-valued properties with newlines and gives one text request per node to the listener.
 * onTranslationResponses receives the results and runs applyTranslationResponses on the main
 * thread. That method looks each node up again and invokes its stored action with the translated
 * text.
 */
package translation
import y1.*
import w1.*

import S0.d_2
import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.annotation.RequiresApi
import w1.a_2
import w1.i_2
import w1.p_2
import y1.g
import java.util.function.Consumer

@RequiresApi(Build.VERSION_CODES.S)
object TranslationHelper {

    // Hands each translated text to the matching node's text action
    fun applyTranslationResponses(host: d_2, responses: LongSparseArray<ViewTranslationResponse>) {
        // The loop walks index positions rather than ids, and keyAt turns each position back into
        // the node id.
        for (id in 0 until responses.size()) {
            val viewId = responses.keyAt(id)
            // A response with no entry, no text value, no node or no stored action is skipped, so
            // the matching node keeps its old text.
            val response = responses[viewId] ?: continue

            (response.getValue(TextTranslationFormat)
                ?.text
                ?: continue)
                .let { translation ->
                    host.b().f(viewId.toInt())
                        ?.let { viewEntry -> viewEntry.a ?: return@let null }
                        ?.let { descriptor ->
                            @Suppress("UNCHECKED_CAST")
                            (descriptor.d.a[i_2.j] as a_2<(g) -> Boolean>?)
                                ?.b
                                ?.invoke(g(translation.toString()))
                        }
                }
        }
    }

    // Builds one text request per node; the supported formats are not consulted
    fun createTranslationRequests(
        host: d_2,
        virtualIds: LongArray,
        supportedFormats: IntArray,
        requestsListener: Consumer<ViewTranslationRequest>,
    ) {
        // An id with no matching node produces no request, and neither does a node without the
        // list property, so the listener can receive fewer requests than there are ids.
        for (id in virtualIds) {
            val viewDescriptor = host.b()
                .f(id.toInt())
                ?.let { viewEntry -> viewEntry.a ?: return@let null }
                ?: continue

            // Every request shares the host's autofill id and is told apart only by the node's own
            // virtual id.
            val autofillId = host.a_3.autofillId
            val virtualId = viewDescriptor.g
            val viewRequestBuilder = ViewTranslationRequest.Builder(
                autofillId,
                virtualId
            )

            // The list items are joined with newlines, so ["Save", "file"] becomes "Save\nfile".
            val contentDescription = (viewDescriptor.d.a[p_2.u] as List<*>?)
                ?.joinToString("\n") ?: continue

            viewRequestBuilder.setValue(
                TextTranslationFormat,
                TranslationRequestValue.forText(g(contentDescription))
            )
            val rq = viewRequestBuilder.build()

            requestsListener.accept(rq)
        }
    }

    /**
     * The same key writes request values and reads response values, so both sides must use it.
     */
    private const val TextTranslationFormat = "android:text"

    fun onTranslationResponses(host: d_2, responses: LongSparseArray<ViewTranslationResponse>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        // Off the main thread, the work is posted through host.a_3 so the node actions run on the
        // main thread.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            applyTranslationResponses(host, responses)
        } else {
            host.a_3.post {
                applyTranslationResponses(host, responses)
            }
        }
    }
}
