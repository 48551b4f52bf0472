/*
 * Implements an abstract kotlinx.serialization encoder. Every typed element call first reports the
 * element through encodeElement, then passes the value to the matching single-value method. Every
 * single-value method funnels into encodeValue, which throws unless a subclass overrides it.
 * Structures, collections and inline values reuse this same instance, so a subclass sees one flat
 * stream of element markers and values with no begin or end framing. The companion holds
 * independent helpers with no shared state: a remembered gesture-observer composable, a binary
 * search over interval starts, a segment-by-segment buffer copy, serializer lookups, lazy
 * factories, response-log formatting and a perspective grid sampler.
 */
package app.focus
import D1.*
import y1.*
import gd.*
import I9.*
import D4.*
import W0.*
import G0.*
import L1.*

import android.graphics.PorterDuff
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Looper
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.toBitmap
import app.R
import com.airbnb.mavericks.compose.collectAsState
import com.airbnb.mavericks.compose.mavericksViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.zxing.NotFoundException
import dimens.ResponsiveSize
import app.focus.session.FocusSessionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import onboarding.ReviewData
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistory
import theme.AppTypography
import timber.log.Timber
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/**
 * The rest of FocusScreens (its focus challenge history composables, PatternLockScreen,
 * PendingActionDialog and formatRemainingTime are in src/main/java/app/focus/FocusScreens.kt):
 * holds the app's screen composables and helpers in the companion. The class itself is an Encoder
 * base in which each typed element call invokes encodeElement before the value.
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class FocusScreensPendingKinds : Encoder, CompositeEncoder {

    companion object {




        /**
         * Both helpers are remembered, so recomposition reuses them, and each is rebuilt only when
         * isStartHandle or manager changes. handlesCrossed, by contrast, is read again on every
         * recomposition.
         */
        @Composable
        fun ToggleSwitch(
            isStartHandle: Boolean,
            direction: J1.h_2,
            manager: w0.G_2,
        ) {
            val observer = remember(isStartHandle, manager) { w0.F_2(manager, isStartHandle) }
            val positionProvider = remember(manager, isStartHandle) { w0.H_2(manager, isStartHandle) }
            val handlesCrossed = y1.L_2.f(manager.j().b)
            // pointerInput is keyed on observer, so rebuilding the observer for a new manager or
            // handle side cancels the running gesture coroutine and restarts it with the new
            // instance instead of keeping the stale one.
            C.d_2.f(
                positionProvider,
                isStartHandle,
                direction,
                handlesCrossed,
                0L,
                Modifier.pointerInput(observer) { detectDownAndDragGesturesWithObserver(observer) }
            )
        }

        /**
         * Binary search over the first c entries of intervals.a, reading each entry's start from
         * its a field, and it relies on those starts being ascending. It returns the entry whose
         * start equals index, else the last entry starting before index, else 0. With starts 0, 5,
         * 10: index 7 gives middle 1, left becomes 2, and since 7 < 10 it returns 1; index 12
         * returns 2; index 3 returns 0. With c = 0 the loop is skipped and 0 is returned.
         */
        fun findIntervalIndex(index: Int, intervals: G0.d_2): Int {
            var right = intervals.c - 1
            var left = 0
            while (left < right) {
                // Adding half the span to left keeps the midpoint inside Int range, which left +
                // right might not for very large indices.
                val middle = (right - left) / 2 + left
                val content = intervals.a
                val middleStart = (content[middle] as m0.e_2).a
                if (middleStart == index) {
                    return middle
                }
                // Equality was handled just above, so a start at or past index rules out middle
                // itself and right drops below it.
                if (middleStart >= index) {
                    right = middle - 1
                    continue
                }
                left = middle + 1
                // After stepping past middle, if index still lies before the next entry's start,
                // then middle is the last entry starting at or before index, so the search ends
                // early.
                if (index < (content[left] as m0.e_2).a) {
                    return middle
                }
            }
            return left
        }

        /**
         * Builds a new Na.a_2 holding a copy of every segment reachable from the receiver's d(),
         * walking the f links from the head. The copy's a is set to the first copied segment and
         * its b always points at the newest one. Each further copy is chained after b with c(...)
         * and then becomes b. The source's c, the value bufferedByteCount returns, is carried over
         * unchanged at the end.
         */
        fun Na.i_2.copyBuffer(): Na.a_2 {
            val source = d()
            val copy = Na.a_2()
            // A zero c returns a fresh, untouched Na.a_2 before the non-empty path dereferences
            // the head with !!.
            if (source.c == 0L) {
                return copy
            }
            val head = source.a!!
            val headCopy = head.d()
            copy.a = headCopy
            copy.b = headCopy
            var segment = head.f
            while (segment != null) {
                val tail = copy.b!!
                val segmentCopy = segment.d()
                tail.c(segmentCopy)
                copy.b = segmentCopy
                segment = segment.f
            }
            copy.c = source.c
            return copy
        }

        /**
         * Resolves a deserializer by name in a fixed order. It tries the receiver's own e map
         * keyed by className, then the module's e map for baseClass, then the module's f entry for
         * baseClass called as a function with className. The first non-null result wins; when all
         * miss, Ua.N_2.h(className, baseClass) supplies the result. A null className is used as an
         * ordinary key in each lookup and passed unchanged to the provider.
         */
        fun Qa.c_2.findDeserializerByName(decoder: Ta.a_2, className: String?): Qa.a_2 {
            val baseClass = a
            var result = e[className] as Qa.a_2?
            if (result == null) {
                val module = decoder.b()
                val namedSerializers = (module.e as Map<*, *>)[baseClass] as Map<*, *>?
                result = namedSerializers?.get(className) as Qa.a_2?
                if (result == null) {
                    // The as? cast yields null when no entry exists or it is not a function of
                    // this shape, so this step is skipped instead of throwing a cast error.
                    val defaultProvider = (module.f as Map<*, *>)[baseClass] as? (String?) -> Qa.a_2?
                    result = defaultProvider?.invoke(className)
                }
            }
            return result ?: Ua.N_2.h(className, baseClass)
        }

        /**
         * Resolves a serializer for a concrete value, first from the receiver's d map keyed by the
         * value's exact class. The encoder's serializersModule is consulted only when value is an
         * instance of baseClass. In that case the per-class map under baseClass is tried before
         * the module's d provider, which receives the value itself.
         */
        fun Qa.c_2.findSerializerForValue(encoder: Encoder, value: Any): Qa.a_2 {
            val baseClass = a
            var result = d[value::class] as Qa.a_2?
            if (result == null) {
                val module = encoder.serializersModule as kb.c_2
                result = if (baseClass.isInstance(value)) {
                    val classSerializers = (module.c as Map<*, *>)[baseClass] as Map<*, *>?
                    classSerializers?.get(value::class) as Qa.a_2?
                        ?: ((module.d as Map<*, *>)[baseClass] as? (Any) -> Qa.a_2?)?.invoke(value)
                } else {
                    null
                }
            }
            // Reached only when every lookup missed. Anonymous classes have no simpleName, so the
            // class's toString is passed instead.
            if (result == null) {
                val subClass = value::class
                Ua.N_2.h(subClass.simpleName ?: subClass.toString(), baseClass)
            }
            return result
        }

        fun D4.o_2.generationalId(): D4.j = D4.j(a, t)

        /**
         * Reads the item's key before measuring it. It then packs index, lane, the placeables
         * returned by measureScope.b for these constraints, the spacing and all layout options
         * into one n0.g, in constructor order.
         */
        fun createMeasuredItem(
            measureScope: m0.A_2,
            index: Int,
            constraints: Long,
            itemProvider: n0.p_2,
            spacing: Long,
            orientation: g0.N_2,
            horizontalAlignment: Q0.e_2,
            verticalAlignment: Q0.f_2,
            layoutDirection: L1.k_2,
            reverseLayout: Boolean,
            lane: Int
        ): n0.g {
            val key = itemProvider.c(index)
            val placeables = measureScope.b(index, constraints)
            return n0.g(index, lane, placeables, spacing, key, orientation, horizontalAlignment, verticalAlignment, layoutDirection, reverseLayout)
        }

        /**
         * Reads c from d() directly, the same count copyBuffer copies into its result.
         */
        fun Na.i_2.bufferedByteCount(): Long = d().c

        @Throws(InitializationException::class)
        fun isBackwardCompatibleCamera(cameraId: String, cameraManager: w.q_2): Boolean {
            // When Build.FINGERPRINT equals robolectric, the camera manager is never queried and
            // every id is accepted.
            if ("robolectric" == Build.FINGERPRINT) {
                return true
            }
            val capabilities = try {
                cameraManager.b(cameraId).a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
            } catch (e: CameraAccessExceptionCompat) {
                throw InitializationException(CameraUnavailableException(e))
            }
            if (capabilities != null) {
                for (capability in capabilities) {
                    if (capability == 0) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Returns false when manager.d or its c() result is null. Otherwise the handle position is
         * tested against the bounds from Q.e_2.S with inclusive edges on all four sides. For
         * bounds spanning 0 to 100, an x of exactly 100 still counts as inside.
         */
        fun isSelectionHandleInVisibleBound(manager: w0.G_2, isStartHandle: Boolean): Boolean {
            val coordinates = manager.d?.c() ?: return false
            val visibleBounds = Q.e_2.S(coordinates)
            val position = manager.i(isStartHandle)
            val x = W0.c_2.d(position)
            if (visibleBounds.a <= x && x <= visibleBounds.c) {
                val y = W0.c_2.e(position)
                if (visibleBounds.b <= y && y <= visibleBounds.d) {
                    return true
                }
            }
            return false
        }

        /**
         * SYNCHRONIZED passes the initializer to the ba.o_2 constructor. PUBLICATION and NONE
         * build an empty holder, then set a to the initializer and b to the shared ba.w_2.a value,
         * so each mode yields a different holder class. The when covers every enum constant, so it
         * needs no else branch.
         */
        fun createLazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> {
            val uninitialized = ba.w_2.a
            return when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> ba.o_2(initializer)
                LazyThreadSafetyMode.PUBLICATION -> ba.n_2().apply {
                    a = initializer
                    b = uninitialized
                }
                LazyThreadSafetyMode.NONE -> ba.A_2().apply {
                    a = initializer
                    b = uninitialized
                }
            }
        }

        /**
         * Builds the same holder class that createLazy picks for SYNCHRONIZED.
         */
        fun createSynchronizedLazy(initializer: () -> Any?): ba.o_2 = ba.o_2(initializer)

        /**
         * Writes the Content-Type line and BODY START, each followed by a newline, then the body
         * text and BODY END with no trailing newline. The charset comes from contentType through
         * a7.b_2.G and falls back to UTF-8 only when contentType is null; a null contentType is
         * also printed literally as null. Any Throwable while reading or decoding is swallowed,
         * and the placeholder [response body omitted] is written instead.
         */
        suspend fun appendResponseBody(builder: StringBuilder, contentType: L9.d_2?, content: io.ktor.utils.io.n_2) {
            builder.append("BODY Content-Type: $contentType")
            builder.append('\n')
            builder.append("BODY START")
            builder.append('\n')
            val charset = contentType?.let { a7.b_2.G(it) } ?: Charsets.UTF_8
            val text = try {
                a.a_2.N(io.ktor.utils.io.y_2.l(content) as Na.i_2, charset)
            } catch (e: Throwable) {
                null
            }
            builder.append(text ?: "[response body omitted]").append("\nBODY END")
        }

        /**
         * The two sections are independent: info appends RESPONSE, METHOD and FROM lines, and
         * headers appends COMMON HEADERS followed by the response headers sorted by name. With
         * both flags set, info comes first; with neither, nothing is appended.
         */
        fun appendResponseHeader(builder: StringBuilder, response: I9.c_2, level: E9.e_2, sanitizedHeaders: List<*>) {
            if (level.info) {
                builder.appendLine("RESPONSE: ${response.g()}")
                builder.appendLine("METHOD: ${response.b().c().method}")
                builder.appendLine("FROM: ${response.b().c().url}")
            }
            if (level.headers) {
                builder.appendLine("COMMON HEADERS")
                appendHeaders(builder, response.a().a(), sanitizedHeaders)
            }
        }

        /**
         * Produces a dimensionX by dimensionY bit matrix, one row at a time, by mapping each cell
         * centre through transform and reading the image pixel it lands on. points holds
         * interleaved x, y pairs, so max is twice dimensionX. A point more than one pixel outside
         * the image, or a failed pixel read, ends the call with NotFoundException.
         */
        @Throws(NotFoundException::class)
        fun sampleGrid(image: L8.b_2, dimensionX: Int, dimensionY: Int, transform: L8.g): L8.b_2 {
            // Non-positive dimensions are rejected before the bit matrix is allocated.
            if (dimensionX <= 0 || dimensionY <= 0) {
                throw NotFoundException.a()
            }
            val bits = L8.b_2(dimensionX, dimensionY)
            val max = dimensionX * 2
            val points = FloatArray(max)
            for (y in 0 until dimensionY) {
                val rowValue = y + 0.5f
                var x = 0
                while (x < max) {
                    // Cell centres sit half a unit in, and x / 2 is integer division on the pair
                    // index. For dimensionX 3 and row 0, the array becomes 0.5, 0.5, 1.5, 0.5,
                    // 2.5, 0.5.
                    points[x] = x / 2 + 0.5f
                    points[x + 1] = rowValue
                    x += 2
                }

                // Perspective transform of every point in the row
                val a11 = transform.a
                val a12 = transform.b
                val a13 = transform.c
                val a21 = transform.d
                val a22 = transform.e
                val a23 = transform.f
                val a31 = transform.g
                val a32 = transform.h
                val a33 = transform.i
                val lastIndex = max - 1
                var i = 0
                while (i < lastIndex) {
                    val px = points[i]
                    val py = points[i + 1]
                    // Both outputs share one denominator built from a13, a23 and a33, so with a13
                    // = a23 = 0 and a33 = 1 the mapping reduces to a plain affine transform.
                    val denominator = a23 * py + a13 * px + a33
                    points[i] = (a21 * py + a11 * px + a31) / denominator
                    points[i + 1] = (py * a22 + px * a12 + a32) / denominator
                    i += 2
                }

                // Pull points lying just outside the image back onto its edge
                val width = image.a
                val height = image.b
                var nudged = true
                var offset = 0
                // Scans from the row's start only while each previous point needed correction.
                // toInt truncates toward zero, so an x of -0.7 becomes 0 and passes, while -1.3
                // becomes -1 and is snapped to 0. With width 21, an x of 21.4 truncates to 21 and
                // is snapped to 20. Anything below -1 or above width or height throws.
                while (offset < lastIndex && nudged) {
                    val px = points[offset].toInt()
                    val py = points[offset + 1].toInt()
                    if (px < -1 || px > width || py < -1 || py > height) {
                        throw NotFoundException.a()
                    }
                    if (px == -1) {
                        points[offset] = 0f
                        nudged = true
                    } else if (px != width) {
                        // An in-range x clears the flag, but a y correction below can set it
                        // again, so the scan stops at the first point that needed no change at
                        // all.
                        nudged = false
                    } else {
                        points[offset] = (width - 1).toFloat()
                        nudged = true
                    }
                    if (py == -1) {
                        points[offset + 1] = 0f
                        nudged = true
                    } else if (py == height) {
                        points[offset + 1] = (height - 1).toFloat()
                        nudged = true
                    }
                    offset += 2
                }
                nudged = true
                // Repeats the same edge check from the last pair backwards, because the transform
                // can push either end of a row past the image edge.
                offset = max - 2
                while (offset >= 0 && nudged) {
                    val px = points[offset].toInt()
                    val py = points[offset + 1].toInt()
                    if (px < -1 || px > width || py < -1 || py > height) {
                        throw NotFoundException.a()
                    }
                    if (px == -1) {
                        points[offset] = 0f
                        nudged = true
                    } else if (px != width) {
                        nudged = false
                    } else {
                        points[offset] = (width - 1).toFloat()
                        nudged = true
                    }
                    if (py == -1) {
                        points[offset + 1] = 0f
                        nudged = true
                    } else if (py == height) {
                        points[offset + 1] = (height - 1).toFloat()
                        nudged = true
                    }
                    offset -= 2
                }

                var column = 0
                while (column < max) {
                    try {
                        // If image.b throws ArrayIndexOutOfBoundsException, as interior points
                        // that were never range-checked can cause, it is rethrown as
                        // NotFoundException. column / 2 turns the pair index back into the cell
                        // column.
                        if (image.b(points[column].toInt(), points[column + 1].toInt())) {
                            bits.h(column / 2, y)
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        throw NotFoundException.a()
                    }
                    column += 2
                }
            }
            return bits
        }

    }

    /**
     * Abstract reflection hooks that subclasses must supply. None of the encoder methods in this
     * class call them, so when they run is decided by a subclass's own callers.
     */
    abstract fun isSupportedType(type: Class<*>): Boolean
    abstract fun getFieldNames(type: Class<*>): Array<String>
    abstract fun onStart()
    abstract fun onDispose()
    abstract fun findConstructor(type: Class<*>): Constructor<*>?
    abstract fun findFieldAccessor(type: Class<*>, field: Field): Method

    /**
     * isEnabled reports false and onPrepare does nothing unless a subclass overrides them.
     */
    open fun isEnabled(): Boolean = false

    open fun onPrepare() {}

    /**
     * Called before each element's value by every ...Element method below. The default does
     * nothing, so a subclass that does not override it receives bare values, with no descriptor or
     * index telling which property each one belongs to.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {}

    /**
     * Every primitive encode method, plus encodeEnum, ends here. The default throws, so a subclass
     * must override this for anything to be written. For example, encodeInt(5) on a bare subclass
     * fails with a message naming class kotlin.Int and the encoder's class.
     */
    open fun encodeValue(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Every typed ...Element method keeps this two-step order, element hook first and value
     * second. Swapping the steps would attach each value to the next element instead of its own.
     */
    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeString(value: String) {
        encodeValue(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    /**
     * Inline values go straight through this same encoder with no wrapping.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Returning this makes nested objects share one encoder, and endStructure is a no-op, so no
     * boundary is written and a subclass cannot tell where a nested object ends.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    /**
     * Enums are written as their index in the descriptor, not their name: the third constant
     * reaches encodeValue as the Int 2.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(index)
    }

    /**
     * A null passed through encodeNullableSerializableElement reaches this method through the
     * library's default handling and throws, unless a subclass overrides it.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    override fun encodeShort(value: Short) {
        encodeValue(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeByte(value: Byte) {
        encodeValue(value)
    }

    override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    /**
     * collectionSize is discarded. A collection is encoded exactly like a structure, so the
     * element count is never written.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder =
        beginStructure(descriptor)

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    /**
     * Hands control back to the serializer, which calls the encode methods of this same instance
     * for each part of the value.
     */
    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    /**
     * The element is reported first, then encodeInline is called with the element's own
     * descriptor, which returns this encoder unchanged.
     */
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun encodeInt(value: Int) {
        encodeValue(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    /**
     * Properties equal to their default values are always written, never skipped.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = true

    override fun encodeLong(value: Long) {
        encodeValue(value)
    }
}
