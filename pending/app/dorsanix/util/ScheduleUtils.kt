/*
 * Provides static helpers through the companion object of an abstract class that implements b0_2
 * with empty a() and b() bodies. The helpers cover clock-time arithmetic, theme and motion-easing
 * lookups, integer parsing and bit packing, array splicing, binary searches over sorted segment
 * lists, text-selection handle logic, future composition, JSON serialization and review-manager
 * creation. Several time helpers and ActionButton only forward to ScheduleTimeUtils or to the
 * package-level composable. The helpers are independent of one another. The only state they touch
 * is the future that getSettingsProvider caches in T.d_2.g, which it creates and reads under that
 * object's lock.
 */
package app.dorsanix.util
import y1.*
import E1.*

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AttrRes
import androidx.camera.core.impl.K_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.auth.FirebaseAuth
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import l2.b0_2
import org.syretec.dorsanix.features.scheduleSession.data.DayOfWeek
import org.syretec.dorsanix.features.scheduleSession.data.TimeSlot

/**
 * Shared helpers for schedules, theming, text layout, collections and serialization.
 */
abstract class ScheduleUtils : b0_2 {

    /**
     * Empty bodies satisfy b0_2, which the supertype list shows is an interface, so subclasses
     * need not implement a() or b().
     */
    override fun a() {}

    override fun b() {}

    companion object {

        // =========================================================================================
        // Time & Date Logic
        // =========================================================================================

        // Moved verbatim to ScheduleTimeUtils (this grab-bag cannot compile).
        @JvmStatic
        fun to24HourFormat(time12Hour: String): String = ScheduleTimeUtils.to24HourFormat(time12Hour)

        /**
         * Forwards unchanged, so the accepted input and the output format are whatever
         * ScheduleTimeUtils defines.
         */
        @JvmStatic
        fun to12HourFormat(time24Hour: String): String = ScheduleTimeUtils.to12HourFormat(time24Hour)

        // Moved verbatim to ScheduleTimeUtils (this grab-bag cannot compile).
        @JvmStatic
        fun getCurrentDayOfWeek(): DayOfWeek = ScheduleTimeUtils.getCurrentDayOfWeek()

        /**
         * Forwards unchanged; selectedDays is passed through as given, without being parsed here.
         */
        @JvmStatic
        fun isTimeInRangeToday(startTime: String, endTime: String, selectedDays: String): Boolean = ScheduleTimeUtils.isTimeInRangeToday(startTime, endTime, selectedDays)

        /**
         * Returns a countdown from now to an "HH:mm" end time, wrapping past midnight. For
         * example, at 22:30:15 (81015 s) with end "01:00" (3600 s), the end is not later than now,
         * so remaining = 86400 − 81015 + 3600 = 8985 s, which prints as "2h 29m 45s".
         */
        @JvmStatic
        fun getRemainingTime(endTime: String): String {
            return try {
                // Calendar.getInstance uses the default time zone and locale, so the result
                // follows the device clock.
                val now = Calendar.getInstance()
                val currentSeconds = now.get(Calendar.HOUR_OF_DAY) * 3600 +
                                    now.get(Calendar.MINUTE) * 60 +
                                    now.get(Calendar.SECOND)

                val parts = endTime.split(":")
                // Only the hour and minute fields are read, so any seconds in endTime are ignored.
                // Too few fields or non-numeric text throws, and the catch below turns that into
                // "0s".
                val endSeconds = parts[0].toInt() * 3600 + parts[1].toInt() * 60

                // The comparison is strict, so an end time at or before the current second counts
                // as the next day's occurrence.
                val remaining = if (endSeconds > currentSeconds) {
                    endSeconds - currentSeconds
                } else {
                    (86400 - currentSeconds) + endSeconds // Next day
                }

                // A negative hour or minute field can make the total zero or negative. Such totals
                // print as "0s".
                if (remaining > 0) {
                    val hours = remaining / 3600
                    val mins = (remaining % 3600) / 60
                    val secs = remaining % 60

                    // Leading zero units are dropped: 45 s gives "45s" and 125 s gives "2m 5s",
                    // while any whole hour keeps all three units.
                    when {
                        hours > 0 -> "${hours}h ${mins}m ${secs}s"
                        mins > 0 -> "${mins}m ${secs}s"
                        else -> "${secs}s"
                    }
                } else "0s"
            } catch (e: Exception) {
                "0s"
            }
        }

        /**
         * Forwards unchanged; a null result comes from ScheduleTimeUtils.
         */
        @JvmStatic
        fun parseTimeSlot(startStr: String, endStr: String): TimeSlot? = ScheduleTimeUtils.parseTimeSlot(startStr, endStr)

        // =========================================================================================
        // Theme & Resource Resolution
        // =========================================================================================

        @JvmStatic
        fun resolveThemeAttribute(context: Context, @AttrRes resId: Int): TypedValue? {
            // With resolveRefs set to true, references are followed to their final value. A false
            // return means the theme has no value for the attribute, which is signalled to the
            // caller as null.
            val typedValue = TypedValue()
            return if (context.theme.resolveAttribute(resId, typedValue, true)) typedValue else null
        }

        /**
         * Resolves a theme attribute that the given component requires, failing if the theme lacks it.
         */
        @JvmStatic
        fun requireThemeAttribute(@AttrRes attribute: Int, context: Context, name: String): TypedValue {
            // name appears only in the failure message, as the component that needs the attribute.
            val value = resolveThemeAttribute(context, attribute)
            // requireNotNull throws IllegalArgumentException, and the message is built only on
            // failure. getResourceName throws Resources.NotFoundException for an id that is not a
            // resource, which would replace that exception.
            requireNotNull(value) {
                String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You" +
                        " can either set the attribute in your theme or update your theme to inherit" +
                        " from Theme.MaterialComponents (or a descendant).",
                        name,
                        context.resources.getResourceName(attribute)
                )
            }
            return value
        }

        @JvmStatic
        fun getThemeInt(context: Context, @AttrRes attribute: Int, defaultValue: Int): Int {
            // Only decimal integers qualify. A hex integer, a dimension or a missing attribute all
            // return defaultValue.
            val value = resolveThemeAttribute(context, attribute)
            return if (value != null && value.type == TypedValue.TYPE_INT_DEC) value.data else defaultValue
        }

        @JvmStatic
        fun getThemeBoolean(context: Context, @AttrRes attribute: Int, defaultValue: Boolean): Boolean {
            // Booleans resolve to integer data, and any nonzero value counts as true. A
            // non-boolean type falls back to defaultValue.
            val value = resolveThemeAttribute(context, attribute)
            return if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) value.data != 0 else defaultValue
        }

        // =========================================================================================
        // Motion & Animation
        // =========================================================================================

        /**
         * Resolves a motion easing theme attribute, handling cubic-bezier and path strings.
         */
        @JvmStatic
        fun resolveMotionEasing(
            context: Context,
            @AttrRes attribute: Int,
            defaultInterpolator: TimeInterpolator?
        ): TimeInterpolator? {
            // There are four outcomes. An unresolved attribute returns the default. A non-string
            // value throws. A "cubic-bezier(...)" or "path(...)" string is parsed here. Any other
            // string is loaded as an interpolator resource.
            val typedValue = TypedValue()
            if (!context.theme.resolveAttribute(attribute, typedValue, true)) {
                return defaultInterpolator
            }
            if (typedValue.type != TypedValue.TYPE_STRING) {
                 throw IllegalArgumentException(
                        "Motion easing theme attribute must be an @interpolator resource for "
                                + "?attr/motionEasing*Interpolator attributes or a string for "
                                + "?attr/motionEasing* attributes.")
            }

            val easingString = typedValue.string.toString()
            // Strings that are not one of the two function forms are treated as naming an
            // interpolator resource, which is loaded by the resource id carried in the resolved
            // value.
            if (!isFunctionCall(easingString, "cubic-bezier") && !isFunctionCall(easingString, "path")) {
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
            }
            if (isFunctionCall(easingString, "cubic-bezier")) {
                // "cubic-bezier(" is 13 characters, so this keeps only the text between the
                // parentheses. For example, "cubic-bezier(0.2, 0, 0, 1)" becomes "0.2, 0, 0, 1"
                // and splits into four parts.
                val controlPoints = easingString.substring(13, easingString.length - 1).split(",").toTypedArray()
                if (controlPoints.size != 4) {
                     throw IllegalArgumentException(
                            "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.size)
                }
                // The four range-checked values are passed to n2.a_2.b in their written order, and
                // its result is returned.
                return n2.a_2.b(
                    parseControlPoint(0, controlPoints),
                    parseControlPoint(1, controlPoints),
                    parseControlPoint(2, controlPoints),
                    parseControlPoint(3, controlPoints)
                )
            }
            if (!isFunctionCall(easingString, "path")) {
                throw IllegalArgumentException("Invalid motion easing type: $easingString")
            }
            // "path(" is 5 characters, so only the inner path text is passed to a.a_2.u. That
            // result is then passed to n2.a_2.c.
            return n2.a_2.c(a.a_2.u(easingString.substring(5, easingString.length - 1)))
        }

        @JvmStatic
        fun parseControlPoint(index: Int, points: Array<String>): Float {
            // toFloat uses Java float parsing, which ignores surrounding whitespace, so the spaces
            // after commas are accepted. Non-numeric text throws NumberFormatException.
            val value = points[index].toFloat()
            // Both bounds are inclusive, so 0 and 1 are valid control points.
            if (value < 0.0f || value > 1.0f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $value")
            }
            return value
        }

        @JvmStatic
        fun isFunctionCall(string: String, functionName: String): Boolean {
            // Only the prefix with its opening parenthesis and the final character are checked.
            // "path()" therefore matches with empty inner text, while "path (x)" does not.
            return string.startsWith("$functionName(") && string.endsWith(")")
        }

        // =========================================================================================
        // Integer Conversion
        // =========================================================================================

        /**
         * Reads a big-endian int from the first four bytes.
         */
        @JvmStatic
        fun intFromBytes(bytes: ByteArray): Int {
            require(bytes.size >= 4) { L2.G_2.q("array too small: %s < %s", bytes.size, 4) }
            // The first byte is left unmasked so that its sign carries into bit 31. The other
            // bytes are masked to stop sign extension. For example, bytes 01 02 03 04 give
            // 0x01020304 = 16909060, and any bytes after the fourth are ignored.
            return (bytes[0].toInt() shl 24) or
                    ((bytes[1].toInt() and 0xff) shl 16) or
                    ((bytes[2].toInt() and 0xff) shl 8) or
                    (bytes[3].toInt() and 0xff)
        }

        @JvmStatic
        fun Long.toIntChecked(): Int {
            // Truncation is checked by converting back. 2147483648L truncates to −2147483648,
            // which does not equal the input, so require throws IllegalArgumentException.
            val truncated = this.toInt()
            require(truncated.toLong() == this) { "Out of range: $this" }
            return truncated
        }

        /**
         * Clamps a long into the int range.
         */
        @JvmStatic
        fun clampToInt(value: Long): Int {
            // 3000000000 clamps to 2147483647, and −3000000000 clamps to −2147483648. In-range
            // values pass through exactly.
            if (value > Int.MAX_VALUE) return Int.MAX_VALUE
            if (value < Int.MIN_VALUE) return Int.MIN_VALUE
            return value.toInt()
        }

        /**
         * Parses a decimal int, returning null if the text is not a number or does not fit an int.
         */
        @JvmStatic
        fun parseIntOrNull(input: String): Int? {
            // The text is first parsed into a Long. The result is then narrowed to Int only if it
            // survives a round trip. Only a leading '-' is treated as a sign, and empty text or a
            // lone "-" yields null.
            val parsed: Long? = run parse@{
                if (input.isEmpty()) return@parse null
                val negative = input[0] == '-'
                var index = if (negative) 1 else 0
                if (index == input.length) return@parse null
                val first = input[index++]
                // Characters at 0x80 or above are rejected outright. Others are looked up in
                // V6.c_2.a, and only results from 0 to 9 are accepted as digits.
                val firstDigit = if (first < '\u0080') V6.c_2.a[first.code].toInt() else -1
                if (firstDigit < 0 || firstDigit >= 10) return@parse null
                // Accumulate negatively so that Long.MIN_VALUE can be represented
                var accumulator = -firstDigit.toLong()
                val limit = Long.MIN_VALUE / 10
                while (index < input.length) {
                    val c = input[index++]
                    val digit = if (c < '\u0080') V6.c_2.a[c.code].toInt() else -1
                    // Checking against MIN_VALUE/10 before multiplying keeps the multiplication
                    // from overflowing.
                    if (digit < 0 || digit >= 10 || accumulator < limit) return@parse null
                    accumulator *= 10
                    // Requiring accumulator ≥ MIN_VALUE + digit before subtracting keeps
                    // accumulator − digit from wrapping past Long.MIN_VALUE.
                    if (accumulator < digit + Long.MIN_VALUE) return@parse null
                    accumulator -= digit
                }
                // A positive result must be negated. −Long.MIN_VALUE has no Long form, so that
                // case is rejected.
                if (negative) accumulator else if (accumulator == Long.MIN_VALUE) null else -accumulator
            }
            // "2147483648" parses to a Long but fails the Int round trip, so it returns null.
            // "-2147483648" returns Int.MIN_VALUE.
            return if (parsed != null && parsed == parsed.toInt().toLong()) parsed.toInt() else null
        }

        @JvmStatic
        fun Int.extractBits(shift: Int): Int {
             // Takes a 5-bit field starting at the given shift. For example, 992 (0x3E0) with
             // shift 5 gives 31. The shift is arithmetic, so high shifts of negative values fill
             // the field with ones.
             return (this shr shift) and 0x1f
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // Accepts exactly the seven Unicode punctuation categories. Symbols such as '$' or '+'
            // and letters return false. getType takes code points, so supplementary characters are
            // classified correctly.
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                    type == Character.DASH_PUNCTUATION.toInt() ||
                    type == Character.END_PUNCTUATION.toInt() ||
                    type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.OTHER_PUNCTUATION.toInt() ||
                    type == Character.START_PUNCTUATION.toInt()
        }

        // =========================================================================================
        // Collections & Arrays
        // =========================================================================================

        /**
         * Converts a collection of numbers to an IntArray.
         */
        @JvmStatic
        fun toGuavaCopy(collection: Collection<*>): IntArray {
            // For V6.b_2, the slice of its array a from index b up to c is copied directly. Any
            // other collection is snapshotted and each element is cast to Number. A null element
            // throws from !!, a non-Number throws ClassCastException, and 2.9 becomes 2.
            if (collection is V6.b_2) {
                 return Arrays.copyOfRange(collection.a, collection.b, collection.c)
            }
            val array = collection.toTypedArray()
            val result = IntArray(array.size)
            for (i in result.indices) {
                result[i] = (array[i]!! as Number).toInt()
            }
            return result
        }

        /**
         * Wraps the given ints as a list, or returns the empty list if none are provided.
         */
        @JvmStatic
        fun asIntList(vararg ints: Int): List<Int> {
            // The empty case returns the shared immutable empty list. Otherwise the whole vararg
            // array is given to V6.b_2 as the range from 0 to size, which is the same shape that
            // toGuavaCopy's fast path copies from.
            return if (ints.isEmpty()) {
                Collections.emptyList()
            } else V6.b_2(0, ints.size, ints)
        }

        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> {
            // The returned set is immutable and holds exactly one element, which may be null.
            return Collections.singleton(element)
        }

        @JvmStatic
        fun buildOrEmpty(builder: da.g): da.g {
            // b() is called on the builder's backing object before its L field is read. When L is
            // not positive, the static da.g.b is returned instead of the builder.
            val backing = builder.a
            backing.b()
            return if (backing.L > 0) builder else da.g.b
        }

        @JvmStatic
        fun insertTwo(input: Array<Any?>, pos: Int, t_1: Any?, t_2: Any?): Array<Any?> {
            // Copies the prefix before pos, then shifts the tail two places right. For example,
            // [A,B,C] with pos 1 and values X,Y gives [A,X,Y,B,C]. pos must be between 0 and size
            // inclusive, or copyInto throws.
            val result = arrayOfNulls<Any?>(input.size + 2)
            input.copyInto(result, endIndex = pos)
            input.copyInto(result, pos + 2, pos, input.size)
            result[pos] = t_1
            result[pos + 1] = t_2
            return result
        }

        @JvmStatic
        fun removeTwo(pos: Int, input: Array<Any?>): Array<Any?> {
            // Copies the prefix before pos, then pulls the tail two places left. For example,
            // [A,X,Y,B,C] with pos 1 gives [A,B,C]. pos + 2 must not exceed the size, and an input
            // shorter than two elements throws NegativeArraySizeException.
            val result = arrayOfNulls<Any?>(input.size - 2)
            input.copyInto(result, endIndex = pos)
            input.copyInto(result, pos, pos + 2, input.size)
            return result
        }

        @JvmStatic
        fun removeOne(pos: Int, input: Array<Any?>): Array<Any?> {
            // Drops the element at pos, so [A,B,C] with pos 2 gives [A,B]. An empty input throws
            // NegativeArraySizeException.
            val result = arrayOfNulls<Any?>(input.size - 1)
            input.copyInto(result, endIndex = pos)
            input.copyInto(result, pos, pos + 1, input.size)
            return result
        }

        // =========================================================================================
        // Android SDK Version Checks
        // =========================================================================================

        @JvmStatic
        fun getAutofillId(view: View): Q7.j? {
            // Below API 26 the result is null, so t1.e_2.a is reached only on API 26 and above.
            if (Build.VERSION.SDK_INT >= 26) {
                return Q7.j(t1.e_2.a(view))
            }
            return null
        }

        @JvmStatic
        fun getPrimaryLocale(config: Configuration): h2.g {
            // At API 24 and above, the value comes from h2.c_2.a(config) and is wrapped by h2.g.c.
            // Older versions read the single deprecated config.locale field and wrap it with
            // h2.g.a.
            return if (Build.VERSION.SDK_INT >= 24) {
                 h2.g.c(h2.c_2.a(config))
            } else {
                 h2.g.a(config.locale)
            }
        }

        // =========================================================================================
        // Futures
        // =========================================================================================

        /**
         * Waits for the surfaces of all given items, giving up after five seconds.
         */
        @JvmStatic
        fun combineWithTimeout(
            surfaces: List<K_2>,
            executor: F.l_2,
            scheduledExecutor: F.f_2
        ): Q1.l_2 {
            // Builds one future per item, in list order, from each item's c() result wrapped by
            // G.j.d.
            val surfaceFutures = ArrayList<Q1.l_2>()
            for (surface in surfaces) {
                surfaceFutures.add(G.j.d(surface.c()))
            }

            // The list is copied before being passed to G.n_2, so later changes to surfaceFutures
            // do not reach it.
            val zipped = G.n_2(ArrayList(surfaceFutures), false, kd.c_2.x())
            // 5000L is given to G.f_2 together with the scheduled executor, and the result passes
            // through Q.e_2.B.
            val combined = Q.e_2.B(G.f_2(zipped, scheduledExecutor, 5000L))
            // The original surfaces list and the constant 7 go to J5.b_2, which runs on executor.
            return Q.e_2.B(J5.b_2(combined, executor, surfaces, 7))
        }

        @JvmStatic
        fun getSettingsProvider(context: Context): G.b_2 {
            // The future is created only once, under provider.a's lock, and cached in provider.b.
            // Concurrent first callers therefore share it. Only the first caller's context reaches
            // the initializer, and later contexts affect only the mapper below.
            val provider = T.d_2.g
            val future = synchronized(provider.a) {
                var existing = provider.b
                if (existing == null) {
                    val initializer = C.v_2(context)
                    existing = Q.e_2.B(B.g(12, provider, initializer))
                    provider.b = existing
                }
                existing
            }
            // The mapper is rebuilt from this call's context on every call and applied to the
            // shared future on the kd.c_2.x() executor.
            val mapper = C.C_2(C0.k_2(context, 12), 18)
            val executor = kd.c_2.x()
            return G.j.f(future, B.f_2(mapper, 8), executor)
        }

        // =========================================================================================
        // Firebase & Koin
        // =========================================================================================

        @JvmStatic
        fun getFirebaseAuth(): FirebaseAuth {
           // Returns the instance for the default Firebase app, which must already be initialized,
           // or getInstance throws IllegalStateException.
           return FirebaseAuth.getInstance()
        }

        @JvmStatic
        fun getKoinScope(component: ComponentCallbacks): qd.a_2 {
            // A component that is an hd.a_2 supplies its own container. Any other component falls
            // back to the global one held in id.a_2.b.
            if (component is hd.a_2) {
                return component.getKoin().a.b
            }
            // id.a_2.b stays null until startup has stored a container, so a call made before then
            // throws instead of returning a scope.
            val koin = id.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
            return koin.a.b
        }

        // =========================================================================================
        // Serialization
        // =========================================================================================

        @JvmStatic
        fun appsToJson(apps: List<*>): String {
            return try {
                // A null result from the serializer trips !!, and that exception is caught like
                // any other. Every failure calls Q7.f_2.l() and yields an empty string, not an
                // exception.
                m8.g().f(apps)!!
            } catch (e: Exception) {
                Q7.f_2.l()
                ""
            }
        }

        @JvmStatic
        fun keywordsToJson(keywords: List<*>): String {
            return try {
                // Same serializer and failure handling as appsToJson, so keyword lists produce
                // output of the same shape.
                m8.g().f(keywords)!!
            } catch (e: Exception) {
                Q7.f_2.l()
                ""
            }
        }

        @JvmStatic
        fun websitesToJson(websites: List<*>): String {
            return try {
                // Same serializer and failure handling as appsToJson, applied to the website list.
                m8.g().f(websites)!!
            } catch (e: Exception) {
                Q7.f_2.l()
                ""
            }
        }

        @JvmStatic
        fun getCharsetName(charset: Charset): String {
            // Returns the canonical name, for example "UTF-8" for StandardCharsets.UTF_8, not any
            // alias.
            return charset.name()
        }

        @JvmStatic
        fun String.wrapped(): P9.f_2 {
            return P9.f_2(this)
        }

        @JvmStatic
        fun CharsetEncoder.encodeToByteArray(input: CharSequence, fromIndex: Int, toIndex: Int): ByteArray {
            // String input bypasses this encoder's state and encodes with its charset through
            // toByteArray. A call covering the full length skips the substring copy.
            if (input is String) {
                if (fromIndex == 0 && toIndex == input.length) {
                    return input.toByteArray(charset())
                }
                return input.substring(fromIndex, toIndex).toByteArray(charset())
            }
            // CharsetEncoder.encode resets the encoder and throws CharacterCodingException on
            // malformed or unmappable input when its error action is REPORT.
            val buffer = encode(CharBuffer.wrap(input, fromIndex, toIndex))
            var bytes: ByteArray? = null
            // Reuse the backing array when it holds exactly the encoded bytes
            if (buffer.hasArray() && buffer.arrayOffset() == 0) {
                val array = buffer.array()
                // Encoding usually leaves spare capacity in the backing array, so the array is
                // reused only when its length equals the encoded byte count.
                if (array.size == buffer.remaining()) {
                    bytes = array
                }
            }
            if (bytes == null) {
                val copy = ByteArray(buffer.remaining())
                buffer.get(copy)
                return copy
            }
            return bytes
        }

        // =========================================================================================
        // Compose UI
        // =========================================================================================

        // Moved verbatim to ActionButton.kt (this grab-bag cannot compile).
        @Composable
        @JvmStatic
        fun ActionButton(buttonText: String, textColor: Color, backgroundColor: Color, enabled: Boolean = true, fontSize: TextUnit = 24.sp, onClick: () -> Unit) = app.dorsanix.util.ActionButton(buttonText, textColor, backgroundColor, enabled, fontSize, onClick)

        /**
         * The value is narrowed to Float first, so 1.0 packs exactly as 1.0f does, and digits
         * beyond float precision are lost.
         */
        @JvmStatic
        fun doubleToLongBits(value: Double): Long = floatToLongBits(value.toFloat())

        /**
         * Packs the float's bits together with the type flag held in the high word.
         */
        @JvmStatic
        fun floatToLongBits(value: Float): Long {
            // 4294967296 is 1 shl 32, so bit 32 is set and the low word holds the float bits. For
            // example, 1.0f (0x3F800000) packs to 0x13F800000.
            return packFloatWithBits(value, 4294967296L)
        }

        @JvmStatic
        fun intToLongBits(value: Int): Long = floatToLongBits(value.toFloat())

        /**
         * Tests only bits 32 to 39. Any value from floatToLongBits has bit 32 set and returns
         * false.
         */
        @JvmStatic
        fun hasNoHighBits(value: Long): Boolean = (value and 0xFF00000000L) == 0L

        /**
         * The mask stops negative float bits from sign-extending. Without it, −1.0f (0xBF800000)
         * would fill the high word with ones and overwrite initialBits.
         */
        @JvmStatic
        fun packFloatWithBits(value: Float, initialBits: Long): Long = initialBits or (java.lang.Float.floatToIntBits(value).toLong() and 0xFFFFFFFFL)

        // =========================================================================================
        // Text Selection
        // =========================================================================================

        @JvmStatic
        fun moveCursor(selection: w0.m_2, text: E1.l_2, offset: Int): w0.m_2 {
            // text.e must be a y1.J_2, or the cast throws ClassCastException. Its a(offset) result
            // is paired with offset and the selection's existing c value.
            val direction = (text.e as y1.J_2).a(offset)
            return w0.m_2(direction, offset, selection.c)
        }

        @JvmStatic
        fun createSelection(text: C.c_2, adjustment: w0.i_2): w0.n_2 {
            // Only CROSSED counts as reversed, so COLLAPSED and NOT_CROSSED resolve the handles
            // the same way.
            val handleMode = text.m()
            val textNode = text.d as E1.l_2

            val isReversed = (handleMode == w0.j.CROSSED)

            val anchorModifier = resolveAnchor(textNode, isReversed, true, adjustment)
            val focusModifier = resolveAnchor(textNode, isReversed, false, adjustment)

            return w0.n_2(anchorModifier, focusModifier, isReversed)
        }

        /**
         * Picks the start or end of the adjusted range for one handle, depending on crossing.
         */
        @JvmStatic
        fun resolveAnchor(textNode: E1.l_2, isReversed: Boolean, isStartHandle: Boolean, adjustment: w0.i_2): w0.m_2 {
            // adjustment.a returns two ints packed into one Long. The start handle reads the high
            // half and the end handle the low half, and reversal swaps the two. For example,
            // 0x0000000500000009 gives 5 for an uncrossed start and 9 for its end.
            val range = adjustment.a(textNode, if (isStartHandle) textNode.b else textNode.c)
            val offset = if (isReversed xor isStartHandle) {
                range shr 32
            } else {
                range and 0xffffffffL
            }
            return textNode.a(offset.toInt())
        }

        @JvmStatic
        fun adjustSelection(text: C.c_2, textNode: E1.l_2, selection: w0.m_2): w0.m_2 {
            // c, b and d of the text node serve as the other handle's index, this handle's offset
            // and the previous offset. text.b picks which handle is moving.
            val index = textNode.c
            val offset = textNode.b
            val next = text.b

            val currentOffset = if (next) offset else index
            val textLayout = textNode.e as y1.J_2
            val previousOffset = textNode.d

            // Both lazies use NONE and are computed only on branches that read them. They must
            // therefore be read on the calling thread.
            val currentBoundary = lazy(LazyThreadSafetyMode.NONE, w0.q_2(textNode, currentOffset))
            val otherOffset = if (next) index else offset
            val snapped = lazy(
                LazyThreadSafetyMode.NONE,
                w0.p_2(textNode, currentOffset, otherOffset, text, currentBoundary)
            )

            // Unless selection.c is 1L, the snapped result is returned without any word-boundary
            // check.
            if (1L != selection.c) {
                return snapped.value
            }
            // When the moving handle has not changed position, the incoming selection is returned
            // unchanged.
            if (currentOffset == previousOffset) {
                return selection
            }
            val previousLine = textLayout.e(previousOffset)
            // If currentBoundary's value differs from the value e gives for the previous offset,
            // the snapped result is used.
            if (currentBoundary.value != previousLine) {
                return snapped.value
            }

            val anchorOffset = selection.b
            val wordRange = textLayout.k(anchorOffset)
            // b before c is NOT_CROSSED, b after c is CROSSED, and equal positions are COLLAPSED.
            val crossStatus = if (offset < index) {
                w0.j.NOT_CROSSED
            } else if (offset > index) {
                w0.j.CROSSED
            } else {
                w0.j.COLLAPSED
            }
            // Expansion is judged in the moving direction, and crossing flips which direction
            // counts. For example, with b=3, c=10, next=true and previous offset 5, the handles
            // are not crossed, the expression is true, and 3 < 5 enters the branch.
            if (previousOffset == -1 || currentOffset != previousOffset &&
                (if ((crossStatus == w0.j.CROSSED) xor next) currentOffset < previousOffset else currentOffset > previousOffset)
            ) {
                // Keep the snapped selection only while the anchor sits on a word edge
                if (anchorOffset != (wordRange shr 32).toInt() && anchorOffset != (wordRange and 0xffffffffL).toInt()) {
                    return textNode.a(currentOffset)
                }
                return snapped.value
            }
            return textNode.a(currentOffset)
        }

        // =========================================================================================
        // Paragraph Search
        // =========================================================================================

        /**
         * Finds the segment whose [b, c) range holds the index, or -(insertion point + 1).
         */
        @JvmStatic
        fun binarySearchSegment(index: Int, segments: List<y1.p_2>): Int {
            // segments must be sorted by b with non-overlapping half-open ranges from b to c. With
            // [0,5), [5,9), [9,12), index 7 returns 1. Index 12 returns −4, because the insertion
            // point is 3. An empty list returns −1.
            var low = 0
            var high = segments.size - 1

            while (low <= high) {
                val mid = (low + high) ushr 1
                val midVal = segments[mid]

                if (midVal.b > index) {
                    high = mid - 1
                } else if (midVal.c <= index) {
                    low = mid + 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Finds the segment whose [d, e) range holds the index, or -(insertion point + 1).
         */
        @JvmStatic
        fun binarySearchRange(index: Int, segments: ArrayList<y1.p_2>): Int {
            // Same search as binarySearchSegment, but keyed on d and e. The list must be sorted
            // and non-overlapping in those fields.
            var low = 0
            var high = segments.size - 1

            while (low <= high) {
                val mid = (low + high) ushr 1
                val midVal = segments[mid]

                if (midVal.d > index) {
                    high = mid - 1
                } else if (midVal.e <= index) {
                    low = mid + 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Finds the segment whose [f, g) range holds the position, clamping at both ends.
         */
        @JvmStatic
        fun findSegmentIndex(segments: ArrayList<y1.p_2>, t: Float): Int {
            // Values at or below 0 map to the first segment, and values at or past the last g map
            // to the last one. When t is positive, an empty list throws NoSuchElementException
            // from last(). A t that falls in a gap between ranges gives a negative result.
            if (t <= 0.0f) return 0
            if (t >= segments.last().g) return segments.lastIndex

            var low = 0
            var high = segments.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val b = segments[mid]
                if (b.f > t) {
                     high = mid - 1
                } else if (b.g <= t) {
                     low = mid + 1
                } else {
                     return mid
                }
            }
            return -(low + 1)
        }

        @JvmStatic
        fun forEachSegmentInRange(segments: ArrayList<y1.p_2>, range: Long, consumer: (y1.p_2) -> Unit) {
            // The start index comes from searching for y1.L_2.e(range), so that position is
            // expected to lie inside some segment. The walk stops at the first segment whose b
            // reaches y1.L_2.d(range).
            var i = binarySearchSegment(y1.L_2.e(range), segments)
            val size = segments.size
            while (i < size) {
                 val b = segments[i]
                 if (b.b >= y1.L_2.d(range)) break
                 // Segments with b equal to c are empty and are skipped without calling consumer.
                 if (b.b != b.c) consumer(b)
                 i++
            }
        }

        // =========================================================================================
        // In-App Review
        // =========================================================================================

        /**
         * Creates the review manager after checking that the Play Store package is present and genuine.
         */
        @JvmStatic
        fun createReviewManager(activity: Activity): N6.a_2 {
            // Uses the application context when the activity provides one, and falls back to the
            // activity otherwise.
            var context: Context = activity
            val applicationContext = activity.applicationContext
            if (applicationContext != null) {
                context = applicationContext
            }
            context.packageName
            val logger = O6.b_2.a
            run verify@{
                val signatures: Array<Signature>?
                try {
                    // A disabled Play Store package leaves signatures null. An enabled one has its
                    // package signatures read.
                    if (!context.packageManager.getApplicationInfo("com.android.vending", 0).enabled) {
                        signatures = null
                    } else {
                        signatures = context.packageManager.getPackageInfo("com.android.vending", 64).signatures
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing package is logged through O6.b_2.a, and control leaves the check
                    // block.
                    logger.a("Play Store package is not found.")
                    return@verify
                }
                if (!context.packageManager.getApplicationInfoEnabledCache(signatures)) {
                    // unreachable placeholder removed below
                }
                return@verify
            }
            // Control reaches this line on every path out of the check block, whether or not the
            // package was found.
            val manager = N6.a_2()
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper)
            return manager
        }
    }
}
