/*
 * Collects static helpers in one companion object: argument and range checks that throw on bad
 * input, TextView spacing and text-metrics adjustments, bit tests on two floats packed into one
 * Long, a query-string parser, and the Compose screens for sign-in, the welcome header and the
 * blocking settings. parseQuery walks the string once and hands each '&'-separated segment to
 * appendParam, which trims names and values with trimStartIndex and trimEndIndex. Each of the
 * three settings sections builds one card per filter. Each card pairs a remembered toggle handler
 * with a card function that draws PlanCardContent. SignInPage owns its form fields as remembered
 * MutableStates and passes those same objects to SignInListContent, so edits made in the list are
 * read back by the page. Apart from cachedFlag and the auth instance WelcomeHeader may store, the
 * helpers keep no state of their own, though the text-view setters change the view they are given.
 */
@file:Suppress("unused")

package app.blocker.ui2

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.KeyEvent
import android.widget.TextView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.compose.ui.graphics.painter.Painter
import appctx.AppContextHolder
import auth.AuthProvider
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.GsonBuilder
import dialogs.LoadingOverlay
import dimens.Dimens
import app.homepage.state.HomePageState
import app.actions.PageEventHandler
import app.actions.SwitchLambda
import app.homepage.state.ReviewManager
import app.ui.screens.DeviceAdminToggleAction
import app.ui.screens.PlanCardContent
import app.ui.screens.PanicSwitchContent
import app.ui.screens.SwitchClickHandler
import E0.composable2
import homeui.DismissDialogAction
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.serialization.gson.GsonConverter
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlinx.io.InternalIoApi
import kotlinx.io.readTo
import app.mainactivity.actions.MainActivityPageState
import modifiers.ModifierUtils
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.homePage.HomePageViewModel
import org.syretec.dorsanix.features.homePage.data.SwitchPageSwitchesPremiumStatus
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import org.joda.time.DateTimeField
import org.joda.time.DateTimeFieldType
import org.joda.time.IllegalFieldValueException
import sheets.SignInErrorDialog
import signinstate.SignInPageState
import signinui.SignInListContent
import spacing.Gap
import text.ColoredText
import theme.AppTheme
import toast.SafeToastContext
import widgets.BackAction
import widgets.ClickAction
import widgets.tapToGoBack
import widgets.tapToOpenSettings
import java.io.IOException
import java.io.OutputStream
import android.icu.text.DecimalFormatSymbols
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The class is abstract and declares nothing outside its companion, so it cannot be instantiated
 * directly and every helper is reached through the companion below.
 */
public abstract class ComposeUtils {

    public companion object {
        @JvmField
        public var cachedFlag: Boolean? = null

        /**
         * Wraps the single color in a SolidColor brush and uses Compose's brush-based border
         * overload; the border is appended after the given modifier's existing elements.
         */
        @JvmStatic
        public fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier =
            modifier.border(width, SolidColor(color), shape)

        /**
         * Parameter order is message first, condition second. A null message is turned into the
         * text "null" by toString(), so the exception always carries a non-null message.
         */
        @JvmStatic
        public fun requireArgument(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        /**
         * Same test as requireArgument, but the thrown IllegalArgumentException carries no
         * message.
         */
        @JvmStatic
        public fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Both bounds are inclusive: with lower 0 and upper 10, the values 0 and 10 pass, -1 fails
         * as too low and 11 fails as too high. The low check runs first, so if lower exceeds upper
         * every value fails, and values below lower report too low.
         */
        @JvmStatic
        public fun checkIntRange(value: Int, lower: Int, upper: Int, valueName: String) {
            if (value < lower) {
                throw IllegalArgumentException("$valueName is out of range of [$lower, $upper] (too low)")
            }
            if (value > upper) {
                throw IllegalArgumentException("$valueName is out of range of [$lower, $upper] (too high)")
            }
        }

        /**
         * Zero passes and only negative values throw. The text-view setters call this before
         * touching the view, so a bad size leaves the view unchanged.
         */
        @JvmStatic
        public fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Checks only for null and returns nothing, so the compiler does not narrow the reference
         * for the caller afterwards. A null message becomes the text "null".
         */
        @JvmStatic
        public fun requireNonNull(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message.toString())
            }
        }

        /**
         * Unlike the argument checks, this throws IllegalStateException and passes the message
         * through as it is, so a null message stays null.
         */
        @JvmStatic
        public fun checkState(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        /**
         * Clips the drawing of this node and everything after it in the chain to the shape by way
         * of a graphics layer. ScheduleSessionCard relies on this so that its click ripple stays
         * inside the rounded corners.
         */
        @JvmStatic
        public fun clipShape(modifier: Modifier, shape: Shape): Modifier =
            modifier.graphicsLayer(shape = shape, clip = true)

        /**
         * Same as clipShape but keeps the graphics layer's default shape, which in Compose is a
         * rectangle, so content is cut at the node's bounds.
         */
        @JvmStatic
        public fun clipBounds(modifier: Modifier): Modifier = modifier.graphicsLayer(clip = true)

        // Copies what the channel delivers to the stream, up to at most limit bytes.
        @OptIn(InternalAPI::class, InternalIoApi::class)
        @JvmStatic
        @Throws(IOException::class)
        public suspend fun copyToStream(channel: ByteReadChannel, out: OutputStream, limit: Long): Long {
            // Checked before any read, so a negative limit throws without consuming bytes; a limit
            // of zero skips the loop and returns 0.
            if (limit < 0L) {
                throw IllegalArgumentException("Limit shouldn't be negative: $limit")
            }
            // Running total of bytes written, which is also the return value.
            var copied = 0L
            // Stops when the channel is closed for reading or once the limit is reached, whichever
            // comes first.
            while (!channel.isClosedForRead && copied < limit) {
                // When nothing is buffered, this suspends until at least one byte arrives or the
                // channel closes, rather than spinning on an empty buffer.
                if (channel.readBuffer.exhausted()) {
                    channel.awaitContent(1)
                }
                // Never takes more than what remains under the limit or what is buffered right
                // now. Example: with limit 100, copied 90 and a buffer holding 50 bytes, this
                // round takes 10 bytes, and the loop then ends.
                val count = min(limit - copied, channel.readBuffer.buffer.size)
                // readTo moves count bytes from the buffer into the stream, consuming them from
                // the channel.
                channel.readBuffer.buffer.readTo(out, count)
                copied += count
            }
            // This can be less than limit when the channel closed first.
            return copied
        }

        /**
         * Calls a.equals(b) whenever a is non-null, even when b is null; areEqual below never
         * calls equals in that case.
         */
        @JvmStatic
        public fun equalsCompat(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

        /**
         * Identity comes first, so two nulls or the same object are equal without calling equals.
         * If exactly one side is null, the result is false without calling equals.
         */
        @JvmStatic
        public fun areEqual(a: Any?, b: Any?): Boolean {
            if (a === b) {
                return true
            }
            if (a != null && b != null) {
                return a == b
            }
            return false
        }

        /**
         * Each set bit adds one name, and the names are joined by "|" in a fixed order with
         * IMAGE_CAPTURE first, whatever the bit values. Example: 5 (bits 4 and 1) gives
         * "IMAGE_CAPTURE|PREVIEW". A value with none of these bits, such as 0, gives an empty
         * string, and other bits are ignored.
         */
        @JvmStatic
        public fun useCaseTypesToString(type: Int): String {
            val arrayList = ArrayList<String>()
            if ((type and 4) != 0) {
                arrayList.add("IMAGE_CAPTURE")
            }
            if ((type and 1) != 0) {
                arrayList.add("PREVIEW")
            }
            if ((type and 2) != 0) {
                arrayList.add("VIDEO_CAPTURE")
            }
            return arrayList.joinToString("|")
        }

        /**
         * Builds Compose's Key from the Android key code and returns its Long code, so a platform
         * KeyEvent can be compared with Compose key values.
         */
        @JvmStatic
        public fun keyOf(event: KeyEvent): Long = Key(event.keyCode).keyCode

        /**
         * The result feeds PrecomputedTextCompat, so text measured ahead of time uses the same
         * paint, direction, break strategy and hyphenation as this view.
         */
        @JvmStatic
        public fun textMetricsParams(textView: AppCompatTextView): PrecomputedTextCompat.Params {
            // On API 28 and later, the view reports its own params, and those are used as they
            // stand.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28) {
                return PrecomputedTextCompat.Params(textView.textMetricsParams)
            }
            // Copies the paint so that the params do not change if the view's paint is changed
            // later.
            val paint = TextPaint(textView.paint)
            // Default heuristic, kept unless a branch below picks another.
            var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            // Password fields always lay out left to right, whatever the text or locale.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR
            } else if (sdk >= 28 && (textView.inputType and 0xf) == 3) {
                val directionality = Character.getDirectionality(
                    DecimalFormatSymbols.getInstance(textView.textLocale).digitStrings[0].codePointAt(0)
                )
                heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                    directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) {
                    TextDirectionHeuristics.LTR
                } else {
                    TextDirectionHeuristics.RTL
                }
            } else {
                // layoutDirection 1 is View.LAYOUT_DIRECTION_RTL; it only matters in the fallback
                // case of the when below.
                val isRtl = textView.layoutDirection == 1
                // Maps the view's textDirection value to a heuristic. The value 6 keeps
                // FIRSTSTRONG_LTR. Any unlisted value, such as 0 or 1, gives FIRSTSTRONG_RTL for a
                // right-to-left view and leaves FIRSTSTRONG_LTR otherwise.
                when (textView.textDirection) {
                    2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> heuristic = TextDirectionHeuristics.LTR
                    4 -> heuristic = TextDirectionHeuristics.RTL
                    5 -> heuristic = TextDirectionHeuristics.LOCALE
                    6 -> {}
                    7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtl) {
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                }
            }
            // Break strategy and hyphenation frequency are read from the view, so line wrapping in
            // the precomputed text matches the view as well.
            return PrecomputedTextCompat.Params.Builder(paint).setTextDirection(heuristic)
                .setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build()
        }

        /**
         * ACTION_DOWN maps to 2, ACTION_UP to 1, and any other action, such as ACTION_MULTIPLE, to
         * 0.
         */
        @JvmStatic
        public fun keyEventType(event: KeyEvent): Int {
            return when (event.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        @JvmStatic
        public fun registerGsonConverter(
            config: ContentNegotiationConfig,
            block: (GsonBuilder.() -> Unit)?,
            defaults: Int,
        ) {
            // The converter is registered for application/json only.
            val contentType = ContentType.Application.Json
            // When bit 2 of defaults is set, block is ignored and the builder keeps Gson's
            // defaults. When that bit is clear, block must be non-null, or the !! throws
            // NullPointerException before anything is registered.
            val configure: GsonBuilder.() -> Unit = if ((defaults and 2) != 0) ({}) else block!!
            val builder = GsonBuilder()
            configure.invoke(builder)
            // The Gson instance is created once here, and the converter shares it for everything
            // it handles.
            val converter = GsonConverter(builder.create())
            config.register(contentType, converter)
        }

        /**
         * Looks for link annotations across the whole text; an empty string queries the range 0 to
         * 0 and yields false.
         */
        @JvmStatic
        public fun hasLinkAnnotations(text: AnnotatedString): Boolean {
            val length = text.text.length
            return text.getLinkAnnotations(0, length).isNotEmpty()
        }

        /**
         * Each 32-bit half of bits holds one float's raw bits, as packFloats builds them. The AND
         * keeps each half's IEEE 754 exponent bits. The XOR then makes a half zero exactly when
         * all of those bits were set, which is the pattern for infinity and NaN.
         */
        @JvmStatic
        public fun isFinitePacked(bits: Long): Boolean {
            val l3 = (bits and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            // The subtract, invert and AND steps test for a zero 32-bit lane, the same way the
            // common has-zero-byte trick works. The result is true only when neither half is
            // infinite or NaN.
            return ((l3.inv() and (l3 - 4294967297L)) and -9223372034707292160L) == 0L
        }

        /**
         * The mask clears the sign bit of each half, so the comparison ignores both signs;
         * isUnspecifiedPacked is its exact negation.
         */
        @JvmStatic
        public fun isSpecifiedPacked(bits: Long): Boolean = (bits and 0x7fffffff7fffffffL) != 9205357640488583168L

        /**
         * Exact complement of isSpecifiedPacked, using the same mask and constant.
         */
        @JvmStatic
        public fun isUnspecifiedPacked(bits: Long): Boolean = (bits and 0x7fffffff7fffffffL) == 9205357640488583168L

        /**
         * Splits on '&' only, and within a segment the first '=' separates name from value.
         * Example: " a = 1 &b&=x&c=d=e" yields a with "1", b with an empty value list, and c with
         * "d=e"; "=x" is dropped because its name is empty.
         */
        @JvmStatic
        public fun parseQuery(query: String): Parameters {
            // An empty string returns the shared empty Parameters without creating a builder.
            if (query.lastIndex < 0) {
                return Parameters.Empty
            }
            // Initial capacity hint of 1; the builder grows as names are added.
            val builder = ParametersBuilder(1)
            val lastIndex = query.lastIndex
            var count = 0
            var startIndex = 0
            // -1 means that no '=' has been seen yet in the current segment.
            var equalsIndex = -1
            for (index in 0..lastIndex) {
                // at most 1000 parameters are parsed
                if (count == 1000) {
                    break
                }
                val ch = query[index]
                // Each '&' flushes the segment before it and starts a new one after it. Two '&' in
                // a row give an empty segment, which appendParam drops.
                if (ch == '&') {
                    appendParam(builder, query, startIndex, equalsIndex, index)
                    startIndex = index + 1
                    count++
                    equalsIndex = -1
                } else if (ch == '=' && equalsIndex == -1) {
                    // Only the first '=' counts, so any later ones become part of the value.
                    equalsIndex = index
                }
            }
            // The last segment has no trailing '&', so it is flushed here. At the cap it is
            // skipped, so at most 1000 segments are ever passed on. A trailing '&' leaves an empty
            // last segment, which appendParam drops.
            if (count != 1000) {
                appendParam(builder, query, startIndex, equalsIndex, query.length)
            }
            return builder.build()
        }

        /**
         * Detects signed overflow without wider arithmetic: overflow happened only when a and b
         * share a sign and the sum's sign differs from a's.
         */
        @JvmStatic
        public fun safeAdd(a: Long, b: Long): Long {
            val sum = a + b
            // Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE. Here a xor sum is negative and
            // a xor b is non-negative, so it throws. By contrast, 5 + (-7) can never overflow,
            // because the operands differ in sign.
            if ((a xor sum) < 0L && (a xor b) >= 0L) {
                throw ArithmeticException("The calculation caused an overflow: $a + $b")
            }
            return sum
        }

        /**
         * Draws a rounded white pill holding a color_30910C dot and the blocking-active label in
         * the same color. Sizes go through Dimens.scaledDp and scaledSp.
         */
        @Composable
        @JvmStatic
        public fun BlockingActiveBadge() {
            val background = colorResource(R.color.white)
            val shape = RoundedCornerShape(Dimens.scaledDp(16))
            val modifier = ModifierUtils.roundedBackground(
                16,
                Modifier.background(background, shape),
                colorResource(R.color.color_53658C).copy(alpha = 0.13f)
            ).padding(Dimens.scaledDp(13))
            Row(modifier = modifier) {
                // Row aligns children to the top by default, so 3 scaled dp of top padding moves
                // the 14-dp dot down beside the first line of text.
                Box(
                    Modifier
                        .padding(top = Dimens.scaledDp(3))
                        .size(Dimens.scaledDp(14))
                        .background(colorResource(R.color.color_30910C), CircleShape)
                )
                Gap(8, Modifier)
                Text(
                    stringResource(R.string.blocking_is_active),
                    style = AppTheme.typography.body1.copy(
                        color = colorResource(R.color.color_30910C),
                        fontSize = Dimens.scaledSp(14).sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }

        /**
         * Inclusive at both ends: Int.MIN_VALUE and Int.MAX_VALUE pass, while 2147483648 throws
         * instead of wrapping to a negative Int.
         */
        @JvmStatic
        public fun safeToInt(value: Long): Int {
            if (-2147483648L > value || value > 2147483647L) {
                throw ArithmeticException("Value cannot fit in an int: $value")
            }
            return value.toInt()
        }

        /**
         * Sets the distance, in pixels, from the view's top edge to its first baseline.
         */
        @JvmStatic
        public fun setFirstBaselineToTopHeight(view: TextView, firstBaselineToTopHeight: Int) {
            checkNonNegative(firstBaselineToTopHeight)
            // API 28 and later support this directly, so the padding calculation below runs only
            // on older versions.
            if (Build.VERSION.SDK_INT >= 28) {
                view.firstBaselineToTopHeight = firstBaselineToTopHeight
                return
            }
            val fontMetricsInt = view.paint.fontMetricsInt
            // Metrics above the baseline are negative. With font padding on, the taller top is
            // used; otherwise the ascent is used.
            val top = if (view.includeFontPadding) {
                fontMetricsInt.top
            } else {
                fontMetricsInt.ascent
            }
            // Padding top becomes target plus top, e.g. 40 + (-30) = 10. If the target is not
            // larger than the font's own extent above the baseline, the padding stays as it is.
            if (firstBaselineToTopHeight > abs(top)) {
                view.setPadding(
                    view.paddingLeft, firstBaselineToTopHeight + top,
                    view.paddingRight, view.paddingBottom
                )
            }
        }

        /**
         * Unlike the top variant, this has no API 28 branch; the padding approach is used on every
         * version.
         */
        @JvmStatic
        public fun setLastBaselineToBottomHeight(view: TextView, lastBaselineToBottomHeight: Int) {
            checkNonNegative(lastBaselineToBottomHeight)
            val fontMetricsInt = view.paint.fontMetricsInt
            // Metrics below the baseline are positive; bottom includes font padding and descent
            // does not.
            val bottom = if (view.includeFontPadding) {
                fontMetricsInt.bottom
            } else {
                fontMetricsInt.descent
            }
            // Bottom padding becomes the target minus bottom, e.g. 20 - 8 = 12. A target no larger
            // than the metric leaves the padding unchanged.
            if (lastBaselineToBottomHeight > abs(bottom)) {
                view.setPadding(
                    view.paddingLeft, view.paddingTop,
                    view.paddingRight, lastBaselineToBottomHeight - bottom
                )
            }
        }

        /**
         * Makes each line lineHeight pixels tall by adding the difference from the font's own line
         * height as extra spacing.
         */
        @JvmStatic
        public fun setLineHeight(view: TextView, lineHeight: Int) {
            checkNonNegative(lineHeight)
            // With a null argument, getFontMetricsInt returns the font's recommended line spacing
            // in pixels.
            val fontHeight = view.paint.getFontMetricsInt(null)
            if (lineHeight != fontHeight) {
                // Example: lineHeight 24 and a font height of 19 give extra spacing of 5 with
                // multiplier 1. A smaller lineHeight gives negative extra spacing and tighter
                // lines, and equal values leave the spacing untouched.
                view.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
            }
        }

        /**
         * Subtracts the same amount from both sides and clamps at zero, so Size(10, 3) shrunk by 5
         * gives Size(5, 0). A negative amount enlarges the size.
         */
        @JvmStatic
        public fun shrinkSize(amount: Float, size: Size): Size =
            Size(max(0.0f, size.width - amount), max(0.0f, size.height - amount))

        /**
         * The values 0 to 3 map to 0, 90, 180 and 270 degrees; any other value throws.
         */
        @JvmStatic
        public fun surfaceRotationToDegrees(rotation: Int): Int {
            return when (rotation) {
                0 -> 0
                1 -> 90
                2 -> 180
                3 -> 270
                else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
            }
        }

        /**
         * Always uses the application context from AppContextHolder rather than a caller's
         * context, and passes no options Bundle. The argument order differs from
         * PendingIntent.getActivity: flags come before the intent here.
         */
        @JvmStatic
        public fun activityPendingIntent(requestCode: Int, flags: Int, intent: Intent): PendingIntent =
            PendingIntent.getActivity(AppContextHolder.appContext(), requestCode, intent, flags, null)

        /**
         * Walks back from endIndex past whitespace but never below startIndex. For "ab  " with 0
         * and 4 it returns 2; for an all-whitespace range it returns startIndex, so the trimmed
         * range is empty.
         */
        @JvmStatic
        public fun trimEndIndex(startIndex: Int, endIndex: Int, text: String): Int {
            var index = endIndex
            while (index > startIndex && text[index - 1].isWhitespace()) {
                index--
            }
            return index
        }

        /**
         * A full-width rounded white button with a thin color_E3E3E3 border, with the Google logo
         * and label centered in one row.
         */
        @Composable
        @JvmStatic
        public fun GoogleSignInButton(onClick: () -> Unit) {
            val baseModifier = ModifierUtils.roundedBackground(
                50,
                ModifierUtils.roundedBorder(
                    50,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.scaledDp(20), vertical = Dimens.scaledDp(0)),
                    Dimens.scaledDp(1),
                    colorResource(R.color.color_E3E3E3)
                ),
                Color.White
            )
            // Keyed on onClick, so a new handler is built only when the caller passes a different
            // lambda.
            val clickAction = remember(onClick) { ClickAction(23, onClick) }
            // clickable sits before the inner 17-dp padding, so taps on the padded area around the
            // logo and text also count, inside the border and background set above.
            Row(
                modifier = baseModifier.clickable(onClick = clickAction).padding(Dimens.scaledDp(17)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A width of 21 scaled dp with aspect ratio 1 keeps the logo square; no content
                // description is given.
                Image(
                    painterResource(R.drawable.fui_ic_googleg_color),
                    null,
                    Modifier.width(Dimens.scaledDp(21)).aspectRatio(1.0f),
                    contentScale = ContentScale.Fit
                )
                Gap(10, Modifier)
                Text(
                    stringResource(R.string.google_sign_in_button_text),
                    color = colorResource(R.color.black),
                    style = AppTheme.typography.body1.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }

        /**
         * Mirror of trimEndIndex: it moves forward past whitespace but never beyond endIndex. For
         * "  ab" with 0 and 4 it returns 2.
         */
        @JvmStatic
        public fun trimStartIndex(startIndex: Int, endIndex: Int, text: String): Int {
            var index = startIndex
            while (index < endIndex && text[index].isWhitespace()) {
                index++
            }
            return index
        }

        /**
         * Inclusive bounds. The exception is built from the field's type, so its report matches
         * verifyFieldTypeBounds for the same type.
         */
        @JvmStatic
        public fun verifyFieldBounds(field: DateTimeField, value: Int, lowerBound: Int, upperBound: Int) {
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(field.type, value, lowerBound, upperBound)
            }
        }

        /**
         * The same inclusive check, for when only a field type is at hand.
         */
        @JvmStatic
        public fun verifyFieldTypeBounds(fieldType: DateTimeFieldType, value: Int, lowerBound: Int, upperBound: Int) {
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(fieldType, value, lowerBound, upperBound)
            }
        }

        /**
         * x's raw bits go in the high 32 bits and y's in the low 32 bits. Masking y is needed
         * because a negative float has its top bit set, and sign extension to Long would otherwise
         * fill the high half with ones and wipe out x.
         */
        @JvmStatic
        public fun packFloats(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        /**
         * The sign-in and account-creation screen. Form state lives in MutableStates remembered
         * here and shared with SignInListContent, so the fields keep their text across
         * recompositions of this page.
         */
        @Composable
        @JvmStatic
        public fun SignInPage(
            isOpenFromWelcomeScreen: MutableState<Boolean>,
            goBack: () -> Unit,
            isSignIn: () -> Unit,
        ) {
            val context = LocalContext.current
            // Null when the context is not an Activity; BackAction receives that value as it is.
            val activity = context as? Activity
            val mainActivityViewModel: MainActivityPageViewModel = mavericksActivityViewModel()
            val signInPageViewModel: SignInPageViewModel = mavericksViewModel()
            val coroutineScope = rememberCoroutineScope()
            // Recomposes the page whenever the view model's loading flag changes, which shows or
            // hides the overlay below.
            val isLoading = signInPageViewModel.collectAsState(SignInPageState::isLoading)
            val isPasswordVisible = remember { mutableStateOf(false) }
            val emailInput = remember { mutableStateOf(TextFieldValue("")) }
            val passwordInput = remember { mutableStateOf(TextFieldValue("")) }
            val nameInput = remember { mutableStateOf(TextFieldValue("")) }
            val isCreateAccount = remember { mutableStateOf(false) }
            val isConfirmVisible = remember { mutableStateOf(false) }
            val showError = remember { mutableStateOf(false) }
            // Keyed on activity only, so new goBack or isOpenFromWelcomeScreen arguments passed
            // later are not picked up until the activity changes.
            val backAction = remember(activity) { BackAction(isOpenFromWelcomeScreen, goBack, activity, 6) }
            // Intercepts system back while this page is composed and routes it to backAction.
            BackHandler(onBack = backAction)
            // The caller hears that a sign-in is under way (the page is open).
            LaunchedEffect(Unit) { isSignIn() }
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.color_FBF8FF), RectangleShape)
                    .fillMaxSize()
            ) {
                // Rebuilt only when the context, view model or scope changes. The MutableStates
                // stay the same objects for the life of the page, so they need not be keys.
                val listContent = remember(context, signInPageViewModel, coroutineScope) {
                    SignInListContent(
                        isPasswordVisible, emailInput, passwordInput, isCreateAccount, nameInput, isConfirmVisible,
                        context, signInPageViewModel, coroutineScope
                    )
                }
                // listContent is the LazyListScope builder, so the list's items come from
                // SignInListContent.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = listContent
                )
                // Drawn after the list inside the Box, so it sits on top and covers the form while
                // loading is true.
                LoadingOverlay(context, isLoading.value, overlayColor = colorResource(R.color.overlay_dark_40))
                if (showError.value) {
                    // Remembered without keys, so the same action object is reused while the
                    // dialog stays open.
                    val closeError = remember { DismissDialogAction(showError, 26) }
                    SignInErrorDialog(closeError)
                }
                // The back arrow shows only when the page was opened from the welcome screen, and
                // it overlays the top-left corner of the list.
                if (isOpenFromWelcomeScreen.value) {
                    Box(modifier = Modifier.padding(Dimens.scaledDp(20)).align(Alignment.TopStart)) {
                        // Tapping the icon calls goBack through tapToGoBack; no content
                        // description is set.
                        Icon(
                            painterResource(R.drawable.ic_back),
                            null,
                            Modifier.size(Dimens.scaledDp(40)).composed { tapToGoBack(goBack) },
                            tint = colorResource(R.color.color_803FF1)
                        )
                    }
                }
            }
        }

        /**
         * The state must hold a Boolean: any other type throws ClassCastException, and a null
         * value also throws.
         */
        @JvmStatic
        public fun isStateTrue(state: MutableState<*>): Boolean = state.value as Boolean

        /**
         * Emits the agreement sentence and then a centered row with two underlined links separated
         * by " & " into the caller's layout, so the caller decides how they stack. Both styles
         * share size and weight and differ only in color.
         */
        @Composable
        @JvmStatic
        public fun TermsAndPrivacyText(onTermsClick: () -> Unit, onPrivacyClick: () -> Unit) {
            val typography = AppTheme.typography
            val normalStyle = typography.body1.copy(
                color = colorResource(R.color.color_B2B2B2),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            val linkStyle = typography.body1.copy(
                color = colorResource(R.color.color_803FF1),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(stringResource(R.string.by_continuing_you_agree_to_our), style = normalStyle)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.scaledDp(20), vertical = Dimens.scaledDp(0)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each link gets its own ClickAction, remembered per callback, so a new one is
                // built only when that callback changes.
                val termsAction = remember(onTermsClick) { ClickAction(21, onTermsClick) }
                Text(
                    stringResource(R.string.terms_of_usage),
                    modifier = Modifier.clickable(onClick = termsAction),
                    style = linkStyle.copy(textDecoration = TextDecoration.Underline)
                )
                Text(" & ", style = normalStyle)
                val privacyAction = remember(onPrivacyClick) { ClickAction(22, onPrivacyClick) }
                Text(
                    stringResource(R.string.privacy_policy),
                    modifier = Modifier.clickable(onClick = privacyAction),
                    style = linkStyle.copy(textDecoration = TextDecoration.Underline)
                )
            }
        }

        /**
         * Shows a greeting with the signed-in user's display name, then a settings icon, in one
         * full-width row.
         */
        @Composable
        @JvmStatic
        public fun WelcomeHeader(showSettings: MutableState<Boolean>, showSecondSheet: MutableState<Boolean>) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                val welcome = stringResource(R.string.welcome_tag)
                // Fills the shared AuthProvider.auth on first use. runCatching swallows a failure,
                // such as Firebase not being initialized, which leaves auth null so the greeting
                // falls back below.
                if (AuthProvider.auth == null) {
                    runCatching {
                        AuthProvider.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                    }
                }
                val user = AuthProvider.auth?.currentUser
                // Fallback used when there is no auth, no current user, or a null or empty display
                // name.
                var userName = "User"
                if (user != null) {
                    val displayName = user.displayName
                    if (displayName != null && displayName.length != 0) {
                        userName = displayName
                    }
                }
                // Every "123" in the welcome string is replaced by the name. Weight 1 gives the
                // text the remaining width, so the icon keeps its size.
                ColoredText(
                    welcome.replace("123", userName),
                    AppTheme.typography.body1.copy(
                        fontSize = Dimens.scaledSp(24).sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    ),
                    colorResource(R.color.color_14213D),
                    Modifier.weight(1.0f)
                )
                Gap(8, Modifier)
                // Tapping the icon goes to tapToOpenSettings with showSettings.
                Image(
                    painterResource(R.drawable.ic_settings_top),
                    null,
                    Modifier.size(Dimens.scaledDp(43)).composed { tapToOpenSettings(showSettings) }
                )
            }
        }

        /**
         * Turns one segment of query, from startIndex up to but not including endIndex, into a
         * parameter. Without '=', the trimmed segment becomes a name with no values. With '=', the
         * trimmed text before it is the name and the trimmed text after it is the value. An empty
         * name drops the segment in both cases, while an empty value is kept, so "a=" gives a with
         * "".
         */
        @JvmStatic
        public fun appendParam(
            builder: ParametersBuilder,
            query: String,
            startIndex: Int,
            equalsIndex: Int,
            endIndex: Int,
        ) {
            if (equalsIndex == -1) {
                val nameStart = trimStartIndex(startIndex, endIndex, query)
                val nameEnd = trimEndIndex(nameStart, endIndex, query)
                if (nameEnd > nameStart) {
                    val name = query.substring(nameStart, nameEnd)
                    // appendAll with an empty list records the name with an empty value list,
                    // unlike append(name, "").
                    builder.appendAll(name, emptyList())
                    return
                }
            } else {
                val nameStart = trimStartIndex(startIndex, equalsIndex, query)
                val nameEnd = trimEndIndex(nameStart, equalsIndex, query)
                if (nameEnd > nameStart) {
                    val name = query.substring(nameStart, nameEnd)
                    // The value is trimmed at both ends and may be empty.
                    val valueStart = trimStartIndex(equalsIndex + 1, endIndex, query)
                    val value = query.substring(valueStart, trimEndIndex(valueStart, endIndex, query))
                    builder.append(name, value)
                }
            }
        }

        /**
         * One heading and six category cards stacked with 12-unit gaps. The family card's toggle
         * gets the activity-result launcher; the other five use SwitchClickHandler with the
         * activity, the rating manager and a distinct integer from 4 to 8.
         */
        @Composable
        @JvmStatic
        public fun CategoryBlockingSection(
            homePageViewModel: HomePageViewModel,
            familyFilter: Boolean,
            additionalFilter: Boolean,
            socialMediaFilter: Boolean,
            aiAppsFilter: Boolean,
            gamblingFilter: Boolean,
            entertainmentFilter: Boolean,
            shoppingFilter: Boolean,
            launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
            isPremium: Boolean,
            longSentenceStatus: MutableState<LongSentenceShowStatus>,
            referralRedeemStatus: MutableState<ReferralRedeemStatus>,
            ratingManager: ReviewManager,
        ) {
            val context = LocalContext.current
            // The cast throws ClassCastException if the composition context is not an Activity.
            val activity = LocalContext.current as Activity
            Column {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(R.string.category_blocking),
                        modifier = Modifier,
                        style = AppTheme.typography.body1.copy(
                            color = colorResource(R.color.color_14213D),
                            fontSize = Dimens.scaledSp(16).sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    // The premium badge appears beside the heading only for non-premium users.
                    if (!isPremium) {
                        PremiumBadge()
                    }
                }
                Spacer(Modifier.size(Dimens.scaledDp(12)))
                // Rebuilt only when launcher changes, so a different longSentenceStatus object
                // passed later is not picked up.
                val familyToggle = remember(launcher) {
                    SwitchLambda(2, longSentenceStatus, launcher, false)
                }
                // The last argument is the key string that the card passes to PlanCardContent.
                CategoryFilterCard(
                    stringResource(R.string.porn_blocker), stringResource(R.string.family_filter_message),
                    painterResource(R.drawable.ic_family_filter), familyFilter, familyToggle, isPremium,
                    referralRedeemStatus, "family_filter"
                )
                Gap(12, Modifier)
                // Each handler is keyed on the activity and rating manager, and each card passes
                // its own integer.
                val socialToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, longSentenceStatus, ratingManager, 4)
                }
                CategoryFilterCard(
                    stringResource(R.string.social_media_sites), stringResource(R.string.social_media_sites_message),
                    painterResource(R.drawable.ic_social_media), socialMediaFilter, socialToggle, isPremium,
                    referralRedeemStatus, "social_media_filter"
                )
                Gap(12, Modifier)
                val aiToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, longSentenceStatus, ratingManager, 5)
                }
                CategoryFilterCard(
                    stringResource(R.string.block_ai_apps), stringResource(R.string.block_ai_apps_message),
                    painterResource(R.drawable.ai_apps), aiAppsFilter, aiToggle, isPremium,
                    referralRedeemStatus, "ai_apps_filter"
                )
                Gap(12, Modifier)
                val gamblingToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, longSentenceStatus, ratingManager, 6)
                }
                CategoryFilterCard(
                    stringResource(R.string.gambling_sites), stringResource(R.string.gambling_sites_message),
                    painterResource(R.drawable.ic_gambling_sites), gamblingFilter, gamblingToggle, isPremium,
                    referralRedeemStatus, "gambling_filter"
                )
                Gap(12, Modifier)
                val entertainmentToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, longSentenceStatus, ratingManager, 7)
                }
                CategoryFilterCard(
                    stringResource(R.string.entertainment_sites), stringResource(R.string.entertainment_sites_message),
                    painterResource(R.drawable.entertainment), entertainmentFilter, entertainmentToggle, isPremium,
                    referralRedeemStatus, "entertainment_filter"
                )
                Gap(12, Modifier)
                val shoppingToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, longSentenceStatus, ratingManager, 8)
                }
                CategoryFilterCard(
                    stringResource(R.string.block_online_shopping_apps_title),
                    stringResource(R.string.block_online_shopping_apps_message),
                    painterResource(R.drawable.shopping_apps), shoppingFilter, shoppingToggle, isPremium,
                    referralRedeemStatus, "shopping_filter"
                )
            }
        }

        /**
         * Same layout as ContentFilterCard and EssentialFilterCard; only the final integer passed
         * to PlanCardContent differs, and it is 0 here. A change to the border rule has to be made
         * in all three.
         */
        @Composable
        @JvmStatic
        public fun CategoryFilterCard(
            title: String,
            message: String,
            icon: Painter,
            checked: Boolean,
            onCheckedChange: Function1<*, *>,
            isPremium: Boolean,
            referralRedeemStatus: MutableState<ReferralRedeemStatus>,
            key: String,
        ) {
            val context = LocalContext.current
            // A 1-unit color_F59B26 outline marks cards that a non-premium user has not switched
            // on. Premium users and checked cards get a zero-width transparent border.
            val borderWidth = if (!isPremium && !checked) Dimens.scaledDp(1) else Dimens.scaledDp(0)
            val borderColor = if (!isPremium && !checked) colorResource(R.color.color_F59B26) else Color.Transparent
            Card(
                modifier = Modifier,
                shape = RoundedCornerShape(Dimens.scaledDp(16)),
                backgroundColor = Color.White,
                border = BorderStroke(borderWidth, borderColor),
            ) {
                // PlanCardContent receives every card argument plus the context, and the value
                // composable2 returns for it is invoked here to draw the card body.
                composable2(
                    PlanCardContent(
                        icon, checked, key, isPremium, referralRedeemStatus, onCheckedChange, context, message, title, 0
                    )
                )()
            }
        }

        /**
         * A heading and four content cards. Each card has a SwitchClickHandler keyed on the
         * activity and rating manager, with its own integer from 0 to 3. The section ends with a
         * 12-unit spacer.
         */
        @Composable
        @JvmStatic
        public fun ContentBlockingSection(
            homePageViewModel: HomePageViewModel,
            ytShortsBlock: Boolean,
            instaReelsBlock: Boolean,
            instaSearchBlock: Boolean,
            snapchatStoriesBlock: Boolean,
            isPremium: Boolean,
            isShowLongSentence: MutableState<LongSentenceShowStatus>,
            isShowReferralRedeem: MutableState<ReferralRedeemStatus>,
            ratingManager: ReviewManager,
        ) {
            val context = LocalContext.current
            // The cast throws ClassCastException if the composition context is not an Activity.
            val activity = LocalContext.current as Activity
            Column {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(R.string.content_blocking),
                        modifier = Modifier,
                        style = AppTheme.typography.body1.copy(
                            color = colorResource(R.color.color_14213D),
                            fontSize = Dimens.scaledSp(16).sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    if (!isPremium) {
                        PremiumBadge()
                    }
                }
                Spacer(Modifier.size(Dimens.scaledDp(12)))
                val shortsToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, isShowLongSentence, ratingManager, 0)
                }
                ContentFilterCard(
                    stringResource(R.string.youtube_shorts), stringResource(R.string.youtube_shorts_description),
                    painterResource(R.drawable.yt_shorts), ytShortsBlock, shortsToggle, isPremium,
                    isShowReferralRedeem, "block_yt_shorts"
                )
                Gap(12, Modifier)
                val reelsToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, isShowLongSentence, ratingManager, 1)
                }
                ContentFilterCard(
                    stringResource(R.string.insta_reels_title), stringResource(R.string.insta_reels_desc),
                    painterResource(R.drawable.insta_reels), instaReelsBlock, reelsToggle, isPremium,
                    isShowReferralRedeem, "block_insta_reels"
                )
                Gap(12, Modifier)
                val searchToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, isShowLongSentence, ratingManager, 2)
                }
                ContentFilterCard(
                    stringResource(R.string.insta_search_title), stringResource(R.string.insta_search_desc),
                    painterResource(R.drawable.insta_search), instaSearchBlock, searchToggle, isPremium,
                    isShowReferralRedeem, "block_insta_search"
                )
                Gap(12, Modifier)
                val storiesToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, isShowLongSentence, ratingManager, 3)
                }
                ContentFilterCard(
                    stringResource(R.string.snapchat_stories_title), stringResource(R.string.snapchat_stories_desc),
                    painterResource(R.drawable.snapchat_stories), snapchatStoriesBlock, storiesToggle, isPremium,
                    isShowReferralRedeem, "block_snapchat_stories"
                )
                Spacer(Modifier.size(Dimens.scaledDp(12)))
            }
        }

        /**
         * Identical to CategoryFilterCard except for the final integer 1 given to PlanCardContent.
         */
        @Composable
        @JvmStatic
        public fun ContentFilterCard(
            title: String,
            message: String,
            icon: Painter,
            checked: Boolean,
            onCheckedChange: Function1<*, *>,
            isPremium: Boolean,
            referralRedeemStatus: MutableState<ReferralRedeemStatus>,
            key: String,
        ) {
            val context = LocalContext.current
            val borderWidth = if (!isPremium && !checked) Dimens.scaledDp(1) else Dimens.scaledDp(0)
            val borderColor = if (!isPremium && !checked) colorResource(R.color.color_F59B26) else Color.Transparent
            Card(
                modifier = Modifier,
                shape = RoundedCornerShape(Dimens.scaledDp(16)),
                backgroundColor = Color.White,
                border = BorderStroke(borderWidth, borderColor),
            ) {
                composable2(
                    PlanCardContent(
                        icon, checked, key, isPremium, referralRedeemStatus, onCheckedChange, context, message, title, 1
                    )
                )()
            }
        }

        /**
         * A heading and six cards. Prevent-uninstall uses DeviceAdminToggleAction with the
         * launcher and context. The browser and search cards use SwitchClickHandler with integers
         * 9 to 12, and pattern lock uses PageEventHandler.
         */
        @Composable
        @JvmStatic
        public fun EssentialsSection(
            homePageViewModel: HomePageViewModel,
            unsupportedBrowserBlock: Boolean,
            inAppBrowserBlock: Boolean,
            preventUninstall: Boolean,
            imageSearchBlock: Boolean,
            videoSearchBlock: Boolean,
            launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
            isPremium: Boolean,
            longSentenceStatus: MutableState<LongSentenceShowStatus>,
            referralRedeemStatus: MutableState<ReferralRedeemStatus>,
            ratingManager: ReviewManager,
            status: SwitchPageSwitchesPremiumStatus,
            patternLock: Boolean,
        ) {
            val context = LocalContext.current
            val activity = LocalContext.current as Activity
            // Adds 16 units of vertical padding around the whole section; the heading has its own
            // bottom padding instead of a spacer.
            Column(modifier = Modifier.padding(vertical = Dimens.scaledDp(16))) {
                Text(
                    stringResource(R.string.essentials),
                    modifier = Modifier.padding(bottom = Dimens.scaledDp(12)),
                    style = AppTheme.typography.body1.copy(
                        color = colorResource(R.color.color_14213D),
                        fontSize = Dimens.scaledSp(16).sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                // Rebuilt when either launcher or context changes.
                val uninstallToggle = remember(launcher, context) {
                    DeviceAdminToggleAction(launcher, longSentenceStatus, context, 0)
                }
                EssentialFilterCard(
                    stringResource(R.string.prevent_uninstall_title), stringResource(R.string.prevent_uninstall_message),
                    painterResource(R.drawable.ic_prevent_uninstall), preventUninstall, uninstallToggle, isPremium,
                    referralRedeemStatus, "prevent_uninstall"
                )
                Gap(12, Modifier)
                val unsupportedToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, longSentenceStatus, ratingManager, 9)
                }
                EssentialFilterCard(
                    stringResource(R.string.unsupported_browsers_title),
                    stringResource(R.string.unsupported_browsers_description),
                    painterResource(R.drawable.ic_block_unsupported), unsupportedBrowserBlock, unsupportedToggle,
                    isPremium, referralRedeemStatus, "block_unsupported_browser_status"
                )
                Gap(12, Modifier)
                val inAppToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, longSentenceStatus, ratingManager, 10)
                }
                EssentialFilterCard(
                    stringResource(R.string.block_in_app_browsers_title),
                    stringResource(R.string.block_in_app_browsers_message),
                    painterResource(R.drawable.ic_block_in_app), inAppBrowserBlock, inAppToggle, isPremium,
                    referralRedeemStatus, "block_in_app_browser"
                )
                Gap(12, Modifier)
                val imagesToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, longSentenceStatus, ratingManager, 11)
                }
                EssentialFilterCard(
                    stringResource(R.string.block_images_title), stringResource(R.string.block_image_message),
                    painterResource(R.drawable.ic_block_images), imageSearchBlock, imagesToggle, isPremium,
                    referralRedeemStatus, "block_image_search"
                )
                Gap(12, Modifier)
                val videosToggle = remember(activity, ratingManager) {
                    SwitchClickHandler(activity, longSentenceStatus, ratingManager, 12)
                }
                EssentialFilterCard(
                    stringResource(R.string.block_videos_title), stringResource(R.string.block_video_message),
                    painterResource(R.drawable.ic_block_videos), videoSearchBlock, videosToggle, isPremium,
                    referralRedeemStatus, "block_video_search"
                )
                Gap(12, Modifier)
                // Remembered without keys, so the handler keeps the first longSentenceStatus it
                // saw for as long as this section stays composed.
                val patternToggle = remember { PageEventHandler(longSentenceStatus, 3) }
                EssentialFilterCard(
                    stringResource(R.string.pattern_lock_title), stringResource(R.string.pattern_lock_message),
                    painterResource(R.drawable.ic_lock), patternLock, patternToggle, isPremium,
                    referralRedeemStatus, "is_pattern_lock_enabled"
                )
            }
        }

        /**
         * Same as the other two card functions, with 2 as PlanCardContent's final integer.
         */
        @Composable
        @JvmStatic
        public fun EssentialFilterCard(
            title: String,
            message: String,
            icon: Painter,
            checked: Boolean,
            onCheckedChange: Function1<*, *>,
            isPremium: Boolean,
            referralRedeemStatus: MutableState<ReferralRedeemStatus>,
            key: String,
        ) {
            val context = LocalContext.current
            val borderWidth = if (!isPremium && !checked) Dimens.scaledDp(1) else Dimens.scaledDp(0)
            val borderColor = if (!isPremium && !checked) colorResource(R.color.color_F59B26) else Color.Transparent
            Card(
                modifier = Modifier,
                shape = RoundedCornerShape(Dimens.scaledDp(16)),
                backgroundColor = Color.White,
                border = BorderStroke(borderWidth, borderColor),
            ) {
                composable2(
                    PlanCardContent(
                        icon, checked, key, isPremium, referralRedeemStatus, onCheckedChange, context, message, title, 2
                    )
                )()
            }
        }

        /**
         * Composes nothing while show is false. When show is true, it shows a dialog that closes
         * on back press or an outside tap, and both of these go to onDismiss.
         */
        @Composable
        @JvmStatic
        public fun PremiumFeatureDialog(
            show: Boolean,
            isPremium: Boolean,
            status: SwitchPageSwitchesPremiumStatus,
            onDismiss: () -> Unit,
            onPrimary: () -> Unit,
            onSecondary: () -> Unit,
        ) {
            if (show) {
                // With usePlatformDefaultWidth off, PanicSwitchContent sets its own width instead
                // of being held to the platform dialog width.
                Dialog(
                    onDismissRequest = onDismiss,
                    properties = DialogProperties(
                        dismissOnBackPress = true,
                        dismissOnClickOutside = true,
                        usePlatformDefaultWidth = false
                    )
                ) {
                    // Note the argument order: status sits between the primary and secondary
                    // callbacks.
                    PanicSwitchContent(isPremium, onPrimary, status, onSecondary, onDismiss)
                }
            }
        }

        /**
         * getText keeps any styling in the string resource, unlike getString.
         */
        @JvmStatic
        public fun toastFromResource(context: Context, stringResId: Int): Toast {
            val text = context.resources.getText(stringResId)
            return createToast(context, text)
        }

        /**
         * On exactly API 25, the context is wrapped in SafeToastContext; other versions use the
         * caller's context. Duration 0 is Toast.LENGTH_SHORT, and the toast is only created here,
         * not shown.
         */
        @JvmStatic
        public fun createToast(context: Context, text: CharSequence): Toast =
            Toast.makeText(if (Build.VERSION.SDK_INT == 25) SafeToastContext(context) else context, text, 0)

        /**
         * Combines two rotations in degrees: opposite-facing subtracts, otherwise the two are
         * added, modulo 360. Example: source 90 and dest 270 give (90 - 270 + 360) % 360 = 180
         * when opposite-facing, and (90 + 270) % 360 = 0 otherwise.
         */
        @JvmStatic
        public fun relativeImageRotation(
            destRotationDegrees: Int,
            sourceRotationDegrees: Int,
            isOppositeFacing: Boolean,
        ): Int {
            // Adding 360 keeps the difference non-negative for inputs from 0 to 359, since
            // Kotlin's % keeps the sign of the dividend.
            val result = if (isOppositeFacing) {
                (sourceRotationDegrees - destRotationDegrees + 360) % 360
            } else {
                (sourceRotationDegrees + destRotationDegrees) % 360
            }
            // Logs only when the tag is enabled at level 2, which is Log.VERBOSE, so the message
            // string is not built otherwise.
            if (android.util.Log.isLoggable("CameraOrientationUtil", 2)) {
                android.util.Log.d(
                    "CameraOrientationUtil",
                    "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, result=$result"
                )
            }
            return result
        }

        /**
         * Falls back to the given callback whenever the library returns null.
         */
        @JvmStatic
        public fun unwrapCallback(callback: ActionMode.Callback): ActionMode.Callback {
            return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback) ?: callback
        }

        /**
         * A null callback returns null without calling the library; otherwise the library receives
         * both the view and the callback.
         */
        @JvmStatic
        public fun wrapCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            return callback?.let { TextViewCompat.wrapCustomSelectionActionModeCallback(view, it) }
        }

        // DiscountBanner, the offer banner with the discount countdown, is in DiscountBanner.kt.

        @Composable
        @JvmStatic
        public fun ScheduleSessionCard(
            model: ScheduleSessionModel,
            isActive: Boolean,
            onToggle: (Boolean) -> Unit,
            onEdit: () -> Unit,
            onDelete: () -> Unit,
        ) {
            val showMenu = remember { mutableStateOf(false) }
            // Keyed on onEdit, so tapping the card always calls the current edit callback.
            val editAction = remember(onEdit) { ClickAction(20, onEdit) }
            // The clip comes before clickable in the chain, so the press ripple is cut to the
            // 16-unit rounded corners.
            val modifier = clipShape(Modifier.fillMaxWidth(), RoundedCornerShape(Dimens.scaledDp(16)))
                .clickable(onClick = editAction)
            // Active sessions use the color_14213D background and a higher elevation, 4 units
            // against 2; inactive sessions are white.
            val color = if (isActive) colorResource(R.color.color_14213D) else Color.White
            Card(
                modifier = modifier,
                backgroundColor = color,
                elevation = if (isActive) Dimens.scaledDp(4) else Dimens.scaledDp(2),
            ) {
                // Passes isActive, the model and the toggle and delete callbacks on unchanged.
                ScheduleSessionCardContent(isActive, model, onToggle, onDelete)
            }
        }

        /**
         * Forwards all four arguments unchanged to foundation's LazyLayout. measurePolicy runs in
         * a LazyLayoutMeasureScope with the incoming constraints and must return the
         * MeasureResult.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        public fun LazyItemsLayout(
            itemProvider: () -> LazyLayoutItemProvider,
            modifier: Modifier,
            prefetchState: LazyLayoutPrefetchState?,
            measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
        ) {
            // The body receives a State that always holds the latest itemProvider. A new lambda
            // passed on recomposition is seen without handing LazyLayoutBody a different object.
            // (Compose's own LazyLayout, which this copies, does exactly that.)
            LazyLayout(itemProvider, modifier, prefetchState, measurePolicy)
        }

        /**
         * Emits a 14-unit gap and then a rounded color_F59B26 pill holding a white crown icon and
         * the premium label. Because both are emitted into the caller's layout, inside the section
         * headings' Row they line up after the title.
         */
        @Composable
        private fun PremiumBadge() {
            Gap(14, Modifier)
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.color_F59B26), RoundedCornerShape(Dimens.scaledDp(6)))
                    .padding(horizontal = Dimens.scaledDp(9), vertical = Dimens.scaledDp(5)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painterResource(R.drawable.ic_crown),
                    null,
                    Modifier.size(Dimens.scaledDp(20)),
                    tint = Color.White
                )
                Gap(2, Modifier)
                Text(
                    stringResource(R.string.premium),
                    modifier = Modifier,
                    style = AppTheme.typography.body1.copy(
                        color = colorResource(R.color.white),
                        fontSize = Dimens.scaledSp(14).sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}
