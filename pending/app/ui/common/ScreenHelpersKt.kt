/*
 * Collects top-level helpers for the app's screens, plus general utilities for subtitles, spans,
 * WAV input, HTTP messages, text and cameras. Subtitle output flows from emitCuesInRange, which
 * picks a start index and hands each event index to emitCueAt, which turns one event into a
 * CuesWithTiming for the consumer. The Compose screens keep their state in remembered MutableState
 * values and pass them to content functions from app.ui.screens. WebViewScreen swaps in
 * ErrorRetryScreen when its error flag is set. The four top-level flags at the end are plain
 * process-wide variables that any caller can read or write.
 */
package app.ui.common
import D1.*
import L1.*

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.webkit.WebView
import android.widget.EdgeEffect
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.SavedHttpCall
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMessage
import io.ktor.http.HttpMessageBuilder
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.pow
import kotlin.math.roundToInt
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import referral.ReferralState
import org.syretec.dorsanix.features.referral.ReferralViewModel
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import app.strict.BuddyType
import app.strict.ItemType
import app.ui.theme.AppTheme
import app.ui.util.AppUiHelpers
import app.util.AppContextHolder
import app.util.ComposeUtils
import app.util.trackInteractions
import app.ui.screens.CustomBlockDialogContent
import app.ui.screens.CustomiseBlockContent
import app.ui.screens.ReferralContent
import app.ui.screens.ReferralRedeemContent
import app.ui.screens.SchedulePresetContent
import app.ui.screens.SettingsOptionCardContent
import app.ui.screens.SettingsSectionContent
import app.ui.screens.TimeDelayContent
import app.ui.screens.WebViewActions
import app.ui.screens.WebViewBackButton
import app.ui.screens.createWebView
import app.ui.screens.drawStepConnector
import app.ui.screens.onRedeemRequestChanged
import app.ui.screens.onReferralScreenOpened
import app.ui.screens.onTimeDelayDisposed
import app.ui.screens.onTimeDelayStarted
import app.ui.screens.optionClickModifier

// openInChrome is in src/main/java/app/ui/common/OpenInChrome.kt.

fun emitCueAt(
    eventMessages: Subtitle,
    i: Int,
    consumer: Consumer<CuesWithTiming>
) {
    // Emits the cues active from event i up to event i+1; an event with no cues emits nothing, and
    // a zero or negative gap between the two times is skipped too. The last event index must carry
    // no cues: reaching the else branch with cues present throws IllegalStateException, since no
    // following event exists to end the duration.
    val startTimeUs = eventMessages.getEventTime(i)
    val cues = eventMessages.getCues(startTimeUs)
    if (cues.isEmpty()) {
        return
    }
    if (i != eventMessages.eventTimeCount - 1) {
        // E.g. event times 10 and 25 give a cue starting at 10 that lasts 15.
        val durationUs = eventMessages.getEventTime(i + 1) - eventMessages.getEventTime(i)
        if (durationUs > 0) {
            consumer.accept(CuesWithTiming(cues, startTimeUs, durationUs))
        }
    } else {
        throw IllegalStateException()
    }
}

fun <T> Array<T?>.clearRange(fromIndex: Int, toIndex: Int) {
    // Clears slots from fromIndex inclusive to toIndex exclusive; an empty range (fromIndex >=
    // toIndex) does nothing, and indices outside the array throw ArrayIndexOutOfBoundsException.
    for (i in fromIndex until toIndex) {
        this[i] = null
    }
}

fun convertTextUnitToPx(
    textUnit: TextUnit,
    defaultSpSize: Float,
    density: Density
): Float {
    // Returns pixels for sp and em sizes and NaN for any other unit type, such as Unspecified.
    val unitType = textUnit.type
    val scale: Float
    if (unitType == TextUnitType.Sp) {
        // At a font scale of 1.05 or less, an sp value goes straight through Density.toPx.
        if (!(density.fontScale > 1.05)) {
            return with(density) { textUnit.toPx() }
        }
        // Above that scale, the requested sp value is divided by defaultSpSize converted to sp,
        // and the ratio is multiplied by defaultSpSize, so the size is tied to the default size
        // rather than to the plain sp conversion.
        scale = textUnit.value / with(density) { defaultSpSize.toSp() }.value
    } else if (unitType == TextUnitType.Em) {
        // An em value is a multiple of defaultSpSize: 1.5em with a default of 14 gives 21.
        scale = textUnit.value
    } else {
        return Float.NaN
    }

    return scale * defaultSpSize
}

internal suspend fun HttpClientCall.readBodyBytes(): SavedHttpCall {
    // Reads the whole remaining raw body into memory, which consumes the response channel, and
    // builds a SavedHttpCall from those bytes with the same client, request and response.
    val responseBody = response.rawContent.readRemaining().readBytes()
    return SavedHttpCall(client, request, response, responseBody)
}

fun Spannable.applyForegroundColor(foregroundColor: Color, start: Int, end: Int) {
    // Color.Unspecified means no color was set, so no span is added.
    if (foregroundColor != Color.Unspecified) {
        setSpan(ForegroundColorSpan(foregroundColor.toArgb()), start, end, 33)
    }
}

fun Spannable.applyTextSizeSpan(
    textSizeSp: TextUnit,
    density: Density,
    start: Int,
    end: Int
) {
    val type = textSizeSp.type
    // Sp sizes become an absolute pixel span, rounded to the nearest whole pixel (14.6px becomes
    // 15), and the false argument makes AbsoluteSizeSpan read the value as pixels. Em sizes become
    // a relative span with the same factor, and any other unit type adds nothing.
    if (type == TextUnitType.Sp) {
        val absoluteSizePx = with(density) { textSizeSp.toPx() }
        setSpan(AbsoluteSizeSpan(absoluteSizePx.roundToInt(), false), start, end, 33)
    } else if (type == TextUnitType.Em) {
        setSpan(RelativeSizeSpan(textSizeSp.value), start, end, 33)
    }
}

fun Spannable.applyLocaleSpan(localeList: LocaleList?, start: Int, end: Int) {
    // A null locale list adds no span.
    if (localeList != null) {
        val localeSpan = if (Build.VERSION.SDK_INT >= 24) {
            H1.a_2.a.a(localeList)
        } else {
            // Below API 24, LocaleSpan takes a single locale, so the first entry is used, falling
            // back to the first of LocaleList.current when the list is empty.
            val locale = localeList.localeList.let { it ->
                if (it.isEmpty()) LocaleList.current.localeList[0] else it[0]
            }
            LocaleSpan(locale.platformLocale)
        }
        setSpan(localeSpan, start, end, 33)
    }
}

fun shareText(context: Context, content: String, title: String?): Boolean {
    // Wraps a plain-text ACTION_SEND intent in a chooser; title serves as both the chooser title
    // and the subject extra, and it may be null.
    try {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, content)
        }
        val shareIntent = Intent.createChooser(sendIntent, title)
        context.startActivity(shareIntent)
        return true
    } catch (e: Exception) {
        Q7.f_2.s(arrayOf<Any>())
        ComposeUtils.makeToast(AppContextHolder.getContext(), context.getString(R.string.something_went_wrong_try_again)).show()
        return false
    }
}

fun findWavChunk(
    chunkId: Int,
    inputStream: r3.n_2,
    scratch: Z2.p_2
): Y3.e_2 {
    // Loops until field a of the value from Y3.e_2.a equals chunkId, then returns that value; each
    // mismatch is logged and skipped.
    var chunkHeader = Y3.e_2.a(inputStream, scratch)
    while (chunkHeader.a != chunkId) {
        Z2.k_2.m("WavHeaderReader", "Ignoring unknown WAV chunk: ${chunkHeader.a}")
        // The count passed to m is b plus 8, plus one more when b is odd: b = 5 gives 14.
        var bytesToSkip = chunkHeader.b + 8
        // Chunks are padded to an even size
        if (chunkHeader.b % 2 != 0L) {
            bytesToSkip++
        }
        // The Long count must fit in an Int before toInt, or it would wrap; larger counts throw a
        // ParserException instead.
        if (bytesToSkip > Int.MAX_VALUE) {
            throw ParserException.b("Chunk is too large (~2GB+) to skip; id: ${chunkHeader.a}")
        }
        inputStream.m(bytesToSkip.toInt())
        chunkHeader = Y3.e_2.a(inputStream, scratch)
    }
    return chunkHeader
}

fun emitCuesInRange(
    eventMessages: Subtitle,
    range: SubtitleParser.OutputOptions,
    output: Consumer<CuesWithTiming>
) {
    var emittingPartialCue = false
    // C.TIME_UNSET means output starts at index 0 with no partial cue.
    val currentTime = range.startTimeUs
    val startIndex = if (currentTime == C.TIME_UNSET) {
        0
    } else {
        // getNextEventTimeIndex gives the first event strictly after currentTime, or -1 when none
        // exists, which maps to eventTimeCount. Stepping back one when the previous event equals
        // currentTime makes startIndex the first event at or after currentTime. E.g. events 0, 10,
        // 20 with currentTime 10 give index 2, then 1.
        var rawIndex = eventMessages.getNextEventTimeIndex(currentTime)
        if (rawIndex == -1) {
            rawIndex = eventMessages.eventTimeCount
        }
        if (rawIndex > 0 && eventMessages.getEventTime(rawIndex - 1) == currentTime) {
            rawIndex--
        }
        rawIndex
    }
    if (currentTime != C.TIME_UNSET && startIndex < eventMessages.eventTimeCount) {
        // When currentTime falls inside a cue that began before it, the part from currentTime up
        // to the next event is emitted first and marked partial.
        val cues = eventMessages.getCues(currentTime)
        val cueStartTimeUs = eventMessages.getEventTime(startIndex)
        if (cues.isNotEmpty() && range.startTimeUs < cueStartTimeUs) {
            output.accept(CuesWithTiming(cues, range.startTimeUs, cueStartTimeUs - range.startTimeUs))
            emittingPartialCue = true
        }
    }

    // Then every event from startIndex to the end is emitted in order.
    for (j in startIndex until eventMessages.eventTimeCount) {
        emitCueAt(eventMessages, j, output)
    }
    if (range.outputAllCues) {
        // With outputAllCues, the events before the start are also emitted, after the later ones.
        // When a partial cue was sent, its source event at startIndex - 1 is left out of the loop
        // and emitted only from its own start up to currentTime. E.g. events 0, 10, 20 with no
        // cues at 20 and startTimeUs 15 give startIndex 2, and the output is [15,+5], then
        // [0,+10], then [10,+5].
        val lastCueToEmitPlusOne = if (emittingPartialCue) startIndex - 1 else startIndex
        for (j in 0 until lastCueToEmitPlusOne) {
            emitCueAt(eventMessages, j, output)
        }
        if (emittingPartialCue) {
            val partialCueStartTimeUs = eventMessages.getEventTime(lastCueToEmitPlusOne)
            output.accept(
                CuesWithTiming(
                    eventMessages.getCues(currentTime),
                    eventMessages.getEventTime(lastCueToEmitPlusOne),
                    currentTime - partialCueStartTimeUs
                )
            )
        }
    }
}

fun String.toAsciiLowerCase(): String {
    // Finds the first ASCII capital; when there is none, the same string instance is returned
    // without copying.
    val requiresChange = indices.firstOrNull { get(it) in 'A'..'Z' }
    if (requiresChange == null) {
        return this
    }
    val chars = toCharArray()
    for (i in requiresChange until chars.size) {
        val c = chars[i]
        if (c in 'A'..'Z') {
            // Flipping bit 0x20 turns 'A' (65) into 'a' (97); characters outside A to Z, including
            // non-ASCII letters, stay as they are.
            chars[i] = (c.code xor 0x20).toChar()
        }
    }
    return String(chars)
}

fun Float.formatRoundedFloat(): String {
    if (isNaN()) {
        return "NaN"
    }
    if (isInfinite()) {
        return if (this < 0) "-Infinity" else "Infinity"
    }

    // decimalPlaces comes out as 1, so pow is 10 and the value is rounded to one decimal.
    val decimalPlaces = 1.coerceAtLeast(0)
    val pow = 10.0.pow(decimalPlaces).toFloat()
    val scaled = this * pow
    val truncated = scaled.toInt()
    val fractionalPart = scaled - truncated
    // Rounds half up on the scaled value: 2.36 scales to 23.6, truncates to 23 with fraction 0.6,
    // rounds to 24 and gives "2.4". For negative input the fraction is negative and never reaches
    // 0.5, so -2.36 gives "-2.3".
    val rounded = if (fractionalPart >= 0.5f) truncated + 1 else truncated

    val resultFloat = rounded / pow

    return if (decimalPlaces > 0) {
        resultFloat.toString()
    } else {
        resultFloat.toInt().toString()
    }
}

fun String.toAsciiUpperCase(): String {
    // From the first lowercase ASCII letter onward, each a to z has bit 0x20 flipped, so 'a' (97)
    // becomes 'A' (65); a string with no such letter is returned as the same instance.
    val requiresChange = indices.firstOrNull { get(it) in 'a'..'z' }
    if (requiresChange == null) {
        return this
    }
    val chars = toCharArray()
    for (i in requiresChange until chars.size) {
        val c = chars[i]
        if (c in 'a'..'z') {
            chars[i] = (c.code xor 0x20).toChar()
        }
    }
    return String(chars)
}

// CustomBlockDialog, CustomBlockContent and SettingsOptionCard are in src/main/java/app/ui/common/CustomBlockCards.kt.

@Composable
fun ErrorRetryScreen(
    onRetry: () -> Unit,
    onClose: () -> Unit
) {
    // Full-size scrolling column, so the message and buttons stay reachable when they don't fit
    // the height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = j0.i_2.d,
        horizontalAlignment = Q0.b_2.Z
    ) {
        val typography = AppTheme.typography
        Text(
            text = "Unable to Load Page",
            textAlign = TextAlign.Center,
            style = typography.e.copy(fontWeight = D1.u_2.Q)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Please check your internet connection and try again.",
            color = X0.y_2.c,
            textAlign = TextAlign.Center,
            style = typography.i
        )
        Spacer(modifier = Modifier.height(32.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Q0.b_2.M
        ) {
            // Both buttons take weight 1, so they split the row width equally; Close calls onClose
            // and Retry calls onRetry.
            OutlinedButton(onClick = onClose, modifier = Modifier.weight(1.0f)) {
                Text(text = "Close")
            }
            Button(onClick = onRetry, modifier = Modifier.weight(1.0f)) {
                Text(text = "Retry")
            }
        }
    }
}

@Composable
fun ReferralRedeemDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The text field value and the boolean flag are remembered, so they survive recomposition but
    // start fresh (empty text, false) each time the dialog enters composition; both are handed to
    // ReferralRedeemContent.
    val state = remember { mutableStateOf(TextFieldValue("")) }
    val model = remember { mutableStateOf(false) }
    Dialog(onDismissRequest = onDismiss) {
        ReferralRedeemContent(state, model, coroutineScope, onDismiss)
    }
}

// SchedulePresetItem is in src/main/java/app/ui/common/SchedulePresetItem.kt.

@Composable
fun ReferralScreen(referralPageVisible: MutableState<Boolean>) {
    // Returning before any state or view model is obtained means nothing below, the effects
    // included, runs while the page is hidden; the effects start again each time it becomes
    // visible.
    if (!referralPageVisible.value) return

    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val model: ReferralViewModel = mavericksViewModel<ReferralViewModel, ReferralState>()
    val referralCount = model.collectAsState(ReferralState::referralCount)
    val referralCode = model.collectAsState(ReferralState::referralCode)
    val redeemRequest = model.collectAsState(ReferralState::redeemRequest)
    model.collectAsState(ReferralState::referralLink)
    model.collectAsState(ReferralState::rewardStatus)
    val referralNotFound = remember { mutableStateOf(false) }

    // Restarts whenever the count, code or redeem request changes, cancelling the previous run, so
    // onRedeemRequestChanged runs against the latest values.
    LaunchedEffect(referralCount.value, referralCode.value, redeemRequest.value) {
        onRedeemRequestChanged(referralNotFound, redeemRequest)
    }
    // Keyed on Unit, so onReferralScreenOpened runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        onReferralScreenOpened()
    }
    BackHandler(enabled = true) {
        referralPageVisible.value = false
    }
    // A back press and the dialog's dismiss request both hide the page by clearing the flag. Taps
    // outside do not dismiss, and usePlatformDefaultWidth false lets the content set its own
    // width.
    Dialog(
        onDismissRequest = { referralPageVisible.value = false },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        ReferralContent(referralNotFound, context, referralPageVisible, referralCount, referralCode, clipboardManager)
    }
}

@Composable
fun SettingsSection(
    menuId: String,
    title: String,
    titleIcon: String?,
    options: List<*>?,
    value: Long,
    savePrefs: Boolean
) {
    Column(modifier = Modifier.padding(horizontal = Dimens.scaledDp(24))) {
        // savePrefs switches the outer frame between a 2-unit border in the R.color.color_803FF1
        // resource and a zero-width border.
        val borderWidth = if (savePrefs) Dimens.scaledDp(2) else Dimens.scaledDp(0)
        val borderColor = if (savePrefs) colorResource(R.color.color_803FF1) else X0.y_2.h
        val border = BorderStroke(borderWidth, borderColor)
        val shape = RoundedCornerShape(Dimens.scaledDp(16))
        // The border goes on a padded box around the card, so the frame sits 7 scaled units
        // outside the card's edge.
        Box(modifier = Modifier.border(border, shape).padding(Dimens.scaledDp(7))) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(Dimens.scaledDp(16)),
                backgroundColor = X0.y_2.e,
                elevation = Dimens.scaledDp(2)
            ) {
                SettingsSectionContent(menuId, value, title, titleIcon, options)
            }
        }
        // Every section except the last one draws a connector below it
        if (menuId != "03") {
            // The connector is a strip 2 wide and 20 tall, inset by 40, drawn by drawStepConnector
            // with this section's value.
            Box(
                modifier = Modifier
                    .padding(start = Dimens.scaledDp(40))
                    .height(Dimens.scaledDp(20))
                    .width(Dimens.scaledDp(2))
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawStepConnector(value)
                }
            }
        }
    }
}

@Composable
fun LongSentenceCheck(isShow: MutableState<LongSentenceShowStatus>) {
    // BuddyType.NONE calls isSuccess right away during composition, so it runs again on every
    // recomposition in that state. TIME_DELAY with isShow true shows the delay dialog, and any
    // other combination renders nothing.
    val state = isShow.value
    if (state.selectedBuddy == BuddyType.NONE) {
        state.isSuccess.invoke()
    } else if (state.selectedBuddy == BuddyType.TIME_DELAY && state.isShow) {

        // The cast throws ClassCastException when this is composed under a context that is not an
        // Activity; the uncast context is passed on separately.
        val context = LocalContext.current as Activity

        val context1 = LocalContext.current

        val delayText = AppSharedPrefs.TIME_DELAY_MINUTES

        // Website and app removals and additions each have their own message; every other item
        // type falls back to the switch message.
        val messageRes = when (state.itemType) {
            ItemType.REMOVE_WEBSITE -> R.string.time_delay_remove_website_message
            ItemType.REMOVE_APP -> R.string.time_delay_remove_app_message
            ItemType.ADD_WEBSITE -> R.string.time_delay_add_website_message
            ItemType.ADD_APP -> R.string.time_delay_add_app_message
            else -> R.string.time_delay_switch_message
        }

        // Removals share one title and additions another; everything else uses the turn-off title.
        val messageTitleRes = when (isShow.value.itemType) {
            ItemType.REMOVE_WEBSITE -> R.string.schedule_remove
            ItemType.REMOVE_APP -> R.string.schedule_remove
            ItemType.ADD_WEBSITE -> R.string.schedule_add
            ItemType.ADD_APP -> R.string.schedule_add
            else -> R.string.schedule_turn_off
        }

        // Both effects are keyed on Unit, so onTimeDelayStarted runs once when this branch enters
        // composition, and onTimeDelayDisposed runs when it leaves, for example after isShow turns
        // false or the buddy type changes.
        LaunchedEffect(Unit) {
            onTimeDelayStarted(context)
        }
        DisposableEffect(Unit) {
            onDispose {
                onTimeDelayDisposed(context)
            }
        }
        // Dismissing replaces the state with a copy whose isShow is false, which ends this branch
        // on the next recomposition and fires the dispose callback above.
        Dialog(
            onDismissRequest = { isShow.value = isShow.value.copy(isShow = false) },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            TimeDelayContent(messageRes, delayText, isShow, messageTitleRes, context1)
        }
    }
}

@Composable
fun WebViewScreen(url: String, title: String, onBackPressed: () -> Unit) {
    // These remembered states are handed to createWebView and the app bar buttons. isLoading
    // starts true, so the spinner shows from the first frame.
    val isLoading = remember { mutableStateOf(true) }
    val isError = remember { mutableStateOf(false) }
    val webView = remember { mutableStateOf<WebView?>(null) }
    val canGoBack = remember { mutableStateOf(false) }
    val currentUrl = remember { mutableStateOf(url) }
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize().background(X0.y_2.e)) {
        TopAppBar(
            title = { Text(text = title) },
            navigationIcon = { WebViewBackButton(onBackPressed, canGoBack, webView) },
            actions = { WebViewActions(webView) },
            backgroundColor = colorResource(R.color.color_803FF1),
            contentColor = X0.y_2.e,
            elevation = 0.dp
        )
        Box(modifier = Modifier.fillMaxSize()) {
            // While isError is set, the error screen replaces the AndroidView. Retry clears the
            // error, shows the spinner again and reloads the WebView held in webView, if there is
            // one.
            if (isError.value) {
                ErrorRetryScreen(
                    onRetry = {
                        isError.value = false
                        isLoading.value = true
                        webView.value?.reload()
                    },
                    onClose = onBackPressed
                )
            } else {
                // The factory runs when the AndroidView is created, so the WebView is built from
                // the url at that moment; with no update block, later url values do not reach an
                // existing view.
                AndroidView(
                    factory = { createWebView(it, url, isLoading, isError, currentUrl, canGoBack, webView) },
                    modifier = Modifier.fillMaxSize()
                )
            }
            // The spinner overlays the page while it loads and is hidden whenever the error screen
            // is up.
            if (isLoading.value && !isError.value) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Q0.b_2.e) {
                    CircularProgressIndicator(color = MaterialTheme.colors.d())
                }
            }
        }
    }
}

fun formatArrayElements(
    array: Array<Any?>,
    startIndex: Int,
    length: Int,
    self: Collection<*>
): String {
    // length*3+2 is only a starting capacity for brackets and separators; the builder grows as
    // needed.
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        // Reads array[startIndex] through array[startIndex + length - 1]. An element that is the
        // collection itself prints as "(this Collection)" instead of recursing into its own
        // toString. E.g. elements 1 and 2 give "[1, 2]", and length 0 gives "[]".
        val element = array[startIndex + index]
        if (element === self) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

fun Modifier.modifierWithAlpha(
    alpha: Float
): Modifier {
    // Alpha exactly 1 returns the receiver unchanged, so no graphics layer is added; any other
    // value draws through a layer that is also clipped to its bounds.
    if (alpha == 1.0f) {
        return this
    }
    return graphicsLayer(alpha = alpha, clip = true)
}

suspend fun ProducerScope<*>.awaitChannelClose(onCompletion: () -> Unit) {
    // Must run inside the producer's own coroutine: the Job in the current context has to be this
    // scope, or check throws IllegalStateException.
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        // Suspends until the channel closes and the invokeOnClose handler resumes it. A channel
        // accepts only one such handler, so a second registration throws.
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose {
                continuation.resume(Unit)
            }
        }
    } finally {
        // finally runs onCompletion on a normal close and on cancellation of the waiting coroutine
        // alike.
        onCompletion()
    }
}

fun StringBuilder.appendSimpleNameAndHash(
    obj: Any?
) {
    if (obj == null) {
        append("null")
        return
    }

    // Anonymous classes have an empty simple name, so the full class name is used with everything
    // up to the last dot dropped: a.b.Outer$1 becomes Outer$1.
    var simpleName = obj.javaClass.simpleName
    if (simpleName.length <= 0) {
        simpleName = obj.javaClass.name
        val lastIndexOf = simpleName.lastIndexOf('.')
        if (lastIndexOf > 0) {
            simpleName = simpleName.substring(lastIndexOf + 1)
        }
    }
    append(simpleName)
    append('{')
    // The output looks like Foo{1a2b3c: the name, an opening brace and the identity hash in hex,
    // which does not depend on any overridden hashCode.
    append(Integer.toHexString(System.identityHashCode(obj)))
}

fun isWavFile(input: r3.n_2): Boolean {
    val scratch = Z2.p_2(8)
    // Field a of the value from Y3.e_2.a must equal one of the two ids below, or the input is
    // rejected.
    val chunkHeader = Y3.e_2.a(input, scratch)
    // "RIFF" and "RF64" chunk ids
    if (chunkHeader.a != 1380533830 && chunkHeader.a != 1380333108) {
        return false
    }
    val bytesRead = 4
    // q is called with scratch.a, offset 0 and length 4. After F(0), the value from g must equal
    // the form-type constant, and a mismatch is logged under WavHeaderReader before returning
    // false.
    input.q(scratch.a, 0, bytesRead)
    scratch.F(0)
    val formType = scratch.g()
    // "WAVE" form type
    if (formType != 1463899717) {
        Z2.k_2.m("WavHeaderReader", "Unsupported form type: $formType")
        return false
    }
    return true
}

@Composable
fun collectInteractionAsState(interactionSource: InteractionSource): MutableState<Boolean> {
    // The flag starts false and is handed to trackInteractions. Keying the effect on
    // interactionSource cancels and restarts tracking when a different source is passed, without
    // resetting the flag.
    val isActive = remember { mutableStateOf(false) }
    LaunchedEffect(interactionSource) {
        trackInteractions(interactionSource, isActive)
    }
    return isActive
}

fun HttpMessage.contentTypeOfRequest(): ContentType? {
    // A missing Content-Type header yields null; a present value goes to ContentType.parse, so a
    // malformed one surfaces as its exception rather than as null.
    val contentTypeValue = headers[HttpHeaders.ContentType]
    return if (contentTypeValue != null) {
        ContentType.parse(contentTypeValue)
    } else {
        null
    }
}

fun HttpMessageBuilder.contentTypeOfResponse(): ContentType? {
    // Same lookup on a message builder's headers.
    val contentTypeValue = headers[HttpHeaders.ContentType]
    return if (contentTypeValue != null) {
        ContentType.parse(contentTypeValue)
    } else {
        null
    }
}

fun HttpMessageBuilder.setContentType(type: ContentType) {
    // set replaces any Content-Type values already on the builder rather than adding a second one.
    headers.set(HttpHeaders.ContentType, type.toString())
}

fun CharSequence.equalsIgnoreAsciiCase(other: String): Boolean {
    val len = length
    // The same instance or different lengths decide at once; otherwise only positions where the
    // characters differ are examined.
    if (this === other) return true
    if (len != other.length) return false

    for (i in 0 until len) {
        val c1 = get(i)
        val c2 = other[i]
        if (c1 != c2) {
            // Offsets from 'a' after folding to lower case; anything past 'z' is not a letter
            val lower1 = ((c1.code or 0x20) - 97).toChar()
            val lower2 = ((c2.code or 0x20) - 97).toChar()
            if (lower1 >= '\u001a' || lower1 != lower2) return false
        }
    }
    return true
}

fun findIndexOfKey(initialIndex: Int, key: Any?, itemProvider: LazyLayoutItemProvider): Int {
    // Keeps initialIndex when the key there still matches; otherwise looks the key up, so an item
    // with key "x" moved from index 3 to 5 returns 5. A null key, an empty provider or a key not
    // found (-1) all fall back to initialIndex, which may then be past the end.
    if (key != null && itemProvider.itemCount != 0 &&
        (initialIndex >= itemProvider.itemCount || key != itemProvider.getKey(initialIndex))
    ) {
        val index = itemProvider.getIndex(key)
        if (index != -1) {
            return index
        }
    }
    return initialIndex
}

fun obtainTextLayoutParams(
    previousParams: v0.b_2?,
    layoutDirection: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): v0.b_2 {
    // Tries two lookups before building: first the previous value, then the shared static h. Each
    // is reused when layout direction, style and density value match and the font family resolver
    // is the same instance.
    if (previousParams != null &&
        layoutDirection == previousParams.a &&
        style == previousParams.b &&
        density.density == previousParams.c.a && fontFamilyResolver === previousParams.d
    ) {
        return previousParams
    }

    val globalParams = v0.b_2.h
    if (globalParams != null &&
        layoutDirection == globalParams.a &&
        style == globalParams.b &&
        density.density == globalParams.c.a &&
        fontFamilyResolver === globalParams.d
    ) {
        return globalParams
    }

    // On a miss, the style is resolved with defaults for the layout direction and a new value is
    // built with density and font scale. It replaces h, so the next caller with the same inputs
    // gets it back.
    var newStyle = resolveDefaults(style, layoutDirection)

    val cParams = L1.c_2(density.density, density.fontScale)

    return v0.b_2(layoutDirection, newStyle, cParams, fontFamilyResolver).also {
        v0.b_2.h = it
    }
}

fun findCameraId(requestedId: Int): Int {
    // Returns -1 when the device has no cameras.
    val numCameras = Camera.getNumberOfCameras()
    if (numCameras == 0) {
        Log.w("fa.e", "No cameras!")
        return -1
    }

    // A negative requestedId means no specific camera; 0 and above is taken as given.
    val explicitRequest = requestedId >= 0
    var index = requestedId
    if (!explicitRequest) {
        // Pick the first back-facing camera
        index = 0
        while (index < numCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(index, info)
            if (info.facing == 0) {
                break
            }
            index++
        }
    }

    // With 3 cameras, requesting 1 gives 1 and requesting 5 gives -1. Requesting -1 gives the
    // first camera whose facing is 0, or 0 when there is none.
    if (index < numCameras) {
        return index
    } else if (explicitRequest) {
        return -1
    } else {
        return 0
    }
}

fun EdgeEffect.getEdgeEffectDistance(): Float {
    val effect = this
    var distance = 0.0f
    // distance exists from API 31; earlier versions report 0.
    if (Build.VERSION.SDK_INT >= 31) {
        distance = effect.distance
    }
    return distance
}

fun EdgeEffect.onEdgeEffectPull(deltaDistance: Float, displacement: Float): Float {
    val effect = this
    // From API 31, onPullDistance returns the distance the effect consumed. Earlier versions call
    // onPull and return deltaDistance, as if the whole pull was consumed.
    if (Build.VERSION.SDK_INT >= 31) {
        return effect.onPullDistance(deltaDistance, displacement)
    } else {
        effect.onPull(deltaDistance, displacement)
        return deltaDistance
    }
}

/**
 * These four top-level flags start false and last for the whole process; any code can read or
 * write them, with no synchronization.
 */
var isDialogShown = false

var isWallpaperEnabled = false

var isLoggingEnabled = false

var isRedeemVisible = false
