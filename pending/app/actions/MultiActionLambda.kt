/*
 * Packs many two-argument callbacks into one class, choosing behaviour by kind and casting
 * captured, p1 and p2 to the types that kind expects. Kinds 0, 1, 4, 5 and 7 render composable
 * content and use p2 only to check it is an Int. Kind 2 is a fold step that checks coroutine
 * context elements against stored state. Kinds 3, 6 and 8 handle a header name with its list of
 * values. Kind 9 finds a delimiter, and any other kind adds a request property to an
 * HttpURLConnection.
 */
package app.actions
import E0.*
import Ba.*

import androidx.compose.runtime.Composer
import E0.bridge
import landing.LandingContent
import app.content.ListContent
import app.focus.AbstractStreamDecoder
import app.focus.FocusScreens
import app.focus.ReviewItem
import onboarding.ReviewData
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistory
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel

class MultiActionLambda(val captured: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

        /**
         * The middle Int is discarded, so this constructor behaves exactly like the primary one.
         */
        constructor(captured: Any?, ignored: Int, kind: Int) : this(captured, kind)

        /**
         * Every branch casts its arguments first, so a mismatched type throws ClassCastException
         * before any effect.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
            0 -> {
                val history = captured as FocusChallengeHistory
                val composer = p1 as Composer
                p2 as Int
                bridge(composer) { FocusScreens.HistoryItem(history) }
                Unit
            }
            1 -> {
                val model = captured as LandingPageViewModel
                val composer = p1 as Composer
                p2 as Int
                bridge(composer) { LandingContent(model) }
                Unit
            }
            // Fold step over a coroutine context: p1 is the running count and p2 the next element.
            // An element identical to the one stored under the same key in state.b adds one. A
            // mismatch sets the count to Integer.MIN_VALUE, which later increments leave far below
            // zero. For example, two matching elements starting from 0 give 2.
            2 -> {
                val state = captured as Fa.s_2
                var intValue = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key: CoroutineContext.Key<*> = element.key
                val stateElement = state.b[key]
                if (key === Job.Key) {
                    val stateJob = stateElement as Job?
                    var job = element as Job?
                    var result: Job? = null
                    // Walk up through scope coroutines until the collecting job or a non-scope job is reached
                    while (job != null) {
                        // The walk stops at the state's job or at the first job that is not a
                        // Ga.p_2. Otherwise it follows the parent of the handle found in
                        // Ba.w0_2.b, ending at null when there is none.
                        if (job === stateJob || job !is Ga.p_2) {
                            result = job
                            break
                        }
                        val marker = job as Ga.p_2
                        val parentHandle = Ba.w0_2.b[marker] as Ba.q_2?
                        job = if (parentHandle != null) parentHandle.parent else null
                    }
                    // If the walk did not end at the state's job, the emission came from a
                    // different coroutine and collection is aborted.
                    if (result !== stateJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $result, expected child of $stateJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString())
                    }
                    else if (stateJob != null) {
                        // A matching Job counts only when the state holds a job; with no stored
                        // job, a walk that ends at null leaves the count unchanged.
                        intValue++
                    }
                } else if (element !== stateElement) {
                    // For any other key, an element that differs from the stored one marks a
                    // mismatch.
                    intValue = Integer.MIN_VALUE
                } else {
                    intValue++
                }
                intValue
            }
            3 -> {
                (captured as L9.z_2).i.d(p1 as String, p2 as List<String>)
                Unit
            }
            4 -> {
                p2 as Int
                renderContent(
                    captured as ListContent,
                    p1 as Composer,
                    E0.d_2.a0(1),
                )
                Unit
            }
            5 -> {
                val reviewItem = captured as ReviewData
                val composer = p1 as Composer
                p2 as Int
                bridge(composer) { ReviewItem(reviewItem) }
                Unit
            }
            6 -> {
                (captured as L2.j).d(p1 as String, p2 as List<String>)
                Unit
            }
            7 -> {
                val callback = captured as Function1<Any?, Any?>
                val composer = p1 as Composer
                p2 as Int
                AbstractStreamDecoder.showPatternBoard(
                    callback,
                    composer,
                    E0.d_2.a0(1),
                )
                Unit
            }
            8 -> {
                val sink = captured as MultiActionLambda
                val key = p1 as String
                val values = p2 as List<String>
                // Content-Length and Content-Type are dropped entirely; every other header reaches
                // the sink.
                if (!"Content-Length".equals(key) && !"Content-Type".equals(key)) {
                    // Keys listed in y9.i_2.a are sent once per value, so the sink sees the header
                    // repeated.
                    if (y9.i_2.a.contains(key)) {
                        val iterator = values.iterator()

                        while (iterator.hasNext()) {
                            val value = iterator.next() as String
                            // The sink is passed a String value, so it must be of a kind that
                            // casts p2 to String, such as the default branch.
                            sink.invoke(key, value)
                        }
                    } else {
                        // Other keys are joined into a single value, Cookie with a semicolon and
                        // space and the rest with a comma. For example, Accept with [a, b] becomes
                        // a,b, and Cookie with [x=1, y=2] becomes x=1; y=2.
                        val separator = if ("Cookie".equals(key)) "; " else ","
                        sink.invoke(
                            key,
                            values.joinToString(separator = separator)
                        )
                    }
                }
                Unit

            }
            9 -> {
                val chars: CharArray = captured as CharArray
                val sequence: CharSequence = p1 as CharSequence
                val startIndex: Int = p2 as Int
                // The search is case-sensitive and starts at startIndex. For chars / and ? in a/b
                // from index 0, it yields the pair (1, 1), the match position and a length of one
                // character; no match gives null.
                val index = sequence.indexOfAny(chars, startIndex, false)
                if (index >= 0) index to 1 else null

            }

            else -> {
                val connection = captured as HttpURLConnection
                val key = p1 as String
                val value = p2 as String
                // addRequestProperty adds the value alongside any existing value for that key
                // rather than replacing it.
                connection.addRequestProperty(key, value)
                Unit
            }
        }
}
