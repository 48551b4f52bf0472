package altano

import android.app.Activity
import android.graphics.Bitmap
import android.view.accessibility.AccessibilityNodeInfo
import appcontext.AppContext
import blocker.BlockerState
import bodycopy.BodyBytes
import bodycopy.ChannelSource
import callbacks.ResultCallback
import collectors.InputSessionCollector
import common.InterceptorChain
import copytasks.ChannelWriteTask
import focus.EditorHost
import geometry.Rect
import gestureloops.GestureLoops
import gestures.GestureConfig
import gestures.GestureDriver
import gestures.GestureScope
import gestures.GestureState
import gestures.PressScope
import gestures.TapHandler
import gestures.TapLoop
import gesturetasks.GestureStartTask
import gestureupdates.GestureUpdateTask
import helpers.PurchaseHelper
import helpers.RequestCallback
import imageloader.EventListener
import imageloader.ImageLoaderImpl
import imagerequest.ImageRequest
import imagesize.Size
import inputflags.InputFlags
import inputmethod.InputMethodManagerImpl
import inputmethod.InputRequest
import inputmethod.RequestHolder
import inputmethod.RequestSource
import inputtasks.InputMethodTask
import interaction.InteractionSource
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.core.writePacket
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.readPacket
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writePacket
import java.nio.charset.Charset
import java.util.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.io.Buffer
import kotlinx.io.readByteArray
import logging.CallLogger
import logs.LogTree
import messages.Messages
import observers.ApplyObserver
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.syretec.dorsanix.features.accessiblityService.data.MyAccessibilityEvent
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengePurchaseRequest
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem
import platforminput.InputSession
import pointer.PointerScope
import pools.BufferPools
import premium.PremiumOffers
import premiumloader.PremiumPlansLoader
import premiumtypes.PlanTimeType
import qrbuddytasks.SaveFenroTroPurchaseTask
import recompose.RecomposeScopeTask
import repositories.RepositoryImpl
import res.R
import runtime.CompositionScheduler
import runtime.FrameClock
import runtime.MutableValue
import runtime.ObservedValue
import runtime.RecomposeBlock
import runtime.SchedulerInfo
import runtime.SnapshotFlows
import snapshotreads.ValueReader
import snapshots.Snapshots
import textfield.DefaultTextSize
import textfield.EditorSessions
import textfield.EditorState
import textfield.LayoutResultProxy
import textfield.PressHandler
import textinput.EditorValue
import textinput.ImeOptions
import textinput.OffsetTranslator
import textinput.TextInputService
import textlayout.TextRanges
import viewmodeltasks.ViewModelTasks
import viewrequest.IntoViewRequester

/**
 * Suspend block whose work is chosen by [kind]; each kind reads the values it captured from the slots.
 */
class MergedSuspendLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 3 keeps the channel, charset, builder and logger in the second to fifth slots.
     */
    constructor(channel: ByteChannel, charset: Charset, builder: StringBuilder, logger: CallLogger) :
        this(3, null, channel, charset, builder, logger)

    /**
     * Kind 10 keeps the pointer scope in the first slot and the handlers in the third to fifth,
     * which is what awaitTaps reads.
     */
    constructor(
        pointerScope: PointerScope,
        onPress: Function3<*, *, *, *>,
        onTap: Function1<*, *>,
        pressScope: PressScope,
    ) : this(10, pointerScope, null, onPress, onTap, pressScope)

    constructor(value1: Any?, value2: Any?, value3: Any?, value4: Any?, value5: Any?, kind: Int) :
        this(kind, value1, value2, value3, value4, value5)

    /**
     * The second slot stays null here; the last three values fill the third to fifth slots.
     */
    constructor(value1: Any?, value2: Any?, value3: Any?, value4: Any?, kind: Int) :
        this(kind, value1, null, value2, value3, value4)

    constructor(value1: Any?, value2: Any?, value3: Any?, kind: Int) :
        this(kind, null, null, value1, value2, value3)

    constructor(value1: Any?, value2: Any?, kind: Int) :
        this(kind, null, null, null, value1, value2)

    /**
     * A receiver of the wrong type for its kind fails the cast with ClassCastException. Any kind
     * not listed, including negative ones, runs the focus challenge purchase.
     */
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        0 -> runItemList(p1)
        1 -> copyBody(p1 as WriterScope)
        2 -> runRecomposition(p1 as CoroutineScope)
        3 -> logRequestBody()
        4 -> loadPremiumPrices()
        5 -> proceedImageChain()
        6 -> BrowsedSitesSync.saveBrowsedSites(fourth as MainActivityPageViewModel, fifth as String)
        7 -> splitChannel(p1 as CoroutineScope)
        8 -> purchaseFenroTro()
        9 -> runGesture(p1 as GestureScope)
        10 -> awaitTaps(p1 as CoroutineScope)
        11 -> handleAccessibilityEvent()
        12 -> watchInputSession()
        13 -> bringSelectionIntoView()
        14 -> detectTaps(p1 as PointerScope)
        15 -> runInputSession(p1 as CoroutineScope)
        else -> purchaseFocusChallenge()
    }

    private fun runItemList(value: Any?): Any? {
        for (item in fourth as List<*>) {
            // The element type has no live instances, so any element ends in an error.
            if (item != null) {
                throw ClassCastException()
            }
            throw NullPointerException()
        }
        return value
    }

    private suspend fun copyBody(scope: WriterScope): Any? {
        val result = fifth as BodyBytes
        val source = fourth as ChannelSource
        val buffer = Buffer()
        try {
            while (!source.channel.isClosedForRead) {
                // With nothing buffered, this suspends until at least one byte arrives, so the
                // read below never runs on an empty channel that is still open.
                if (source.channel.availableForRead == 0) {
                    source.channel.awaitContent(1)
                }
                val packet = source.channel.readPacket(source.channel.availableForRead)
                try {
                    if (!scope.channel.isClosedForWrite) {
                        // Writing a peek of the packet leaves the packet's own bytes unread, so
                        // the same bytes can still be added to the buffer below.
                        scope.channel.writePacket(packet.peek())
                        scope.channel.flush()
                    }
                } catch (e: Exception) {
                    // A failing copy target must not stop the body from being collected.
                }
                buffer.writePacket(packet)
            }
            // A channel closed with a cause fails the result instead of completing it with a
            // partial body.
            source.channel.closedCause?.let { throw it }
            result.deferred.complete(buffer.readByteArray())
        } catch (cause: Throwable) {
            buffer.close()
            result.deferred.completeExceptionally(cause)
            throw cause
        }
        return Unit
    }

    private suspend fun runRecomposition(scope: CoroutineScope): Any? {
        val scheduler = third as CompositionScheduler
        val callingJob = scope.coroutineContext.job
        CompositionScheduler.registerRunnerJob(scheduler, callingJob)
        // The observer is disposed in the finally block, so applied snapshots stop reaching this
        // scheduler once the runner ends.
        val applyObserverHandle = Snapshots.registerApplyObserver(ApplyObserver(scheduler, 1))
        val info = scheduler.info
        CompositionScheduler.runningSchedulers.update { it.add(info) }
        try {
            // Changes made before this runner started were not observed, so every known composition is invalidated.
            val compositions = synchronized(scheduler.stateLock) {
                scheduler.knownCompositionsLocked()
            }
            for (index in 0 until compositions.size) {
                compositions[index].invalidateAll()
            }
            coroutineScope(RecomposeScopeTask(fourth as RecomposeBlock, fifth as FrameClock, null, 4))
        } finally {
            applyObserverHandle.dispose()
            synchronized(scheduler.stateLock) {
                // The runner job is cleared only if it is still this call's job, so a newer
                // runner's registration is not wiped out.
                if (scheduler.runnerJob === callingJob) {
                    scheduler.runnerJob = null
                }
                // State is derived again after the runner job may have changed.
                scheduler.deriveStateLocked()
            }
            SchedulerInfo.removeRunning(scheduler.info)
        }
        return Unit
    }

    private suspend fun logRequestBody(): Any? {
        val logger = fifth as CallLogger
        val log = fourth as StringBuilder
        try {
            val channel = second as ByteChannel
            val charset = third as Charset
            // A body that cannot be read is logged as omitted rather than failing the log.
            val text = try {
                channel.readRemaining().readText(charset)
            } catch (cause: Throwable) {
                null
            }
            log.append("BODY START")
                .append('\n')
                .append(text ?: "[request body omitted]")
                .append('\n')
                .append("BODY END")
        } finally {
            // The log is written and closed even when building it throws or the coroutine is
            // cancelled.
            logger.logRequest(log.toString())
            logger.closeRequestLog()
        }
        return Unit
    }

    private suspend fun loadPremiumPrices(): Any? {
        val discountState = fourth as MutableValue
        val yearlyFromMonthlyState = third as MutableValue
        val annualPriceState = second as MutableValue
        PremiumOffers.prepare()
        (first as IntroPremiumNewViewModel).prepareOffer()
        try {
            val plans = PremiumPlansLoader().loadPlans(true)
            // The annual plan must both be annual and be offered; the monthly plan only needs to
            // be monthly.
            val annualPlan = plans?.firstOrNull { plan ->
                plan != null && plan.planTimeType == PlanTimeType.ANNUAL &&
                    plan.planTimeType?.let { PremiumOffers.isOffered(it) } == true
            }
            val monthlyPlan = plans?.firstOrNull { plan ->
                plan != null && plan.planTimeType == PlanTimeType.MONTHLY
            }
            (fifth as ObservedValue).value as Boolean
            annualPlan?.totalAmount
            monthlyPlan?.totalAmount
            LogTree.info()
            if (annualPlan != null && monthlyPlan != null) {
                val yearText = AppContext.get().resources.getString(R.string.year)
                annualPriceState.value = annualPlan.totalAmount + "/" + yearText
                val monthlyPrice = monthlyPlan.totalAmount?.let {
                    // Only digits and dots are kept, so "1,234.56" becomes 1234.56; text with two
                    // dots fails to parse and counts as 0.0.
                    Regex("[^0-9.]").replace(it, "").toDoubleOrNull()
                } ?: 0.0
                // Example: a monthly price of "$4.99" parses to 4.99, giving 59.88 a year; an
                // annual price of "$29.99" then gives (59.88 - 29.99) / 59.88 * 100 = 49.9, cut to
                // 49.
                val yearlyFromMonthly = 12 * monthlyPrice
                // This format uses the default locale, so the decimal separator may be a comma.
                val formatted = String.format("%.2f", yearlyFromMonthly)
                // An unknown currency code makes getInstance throw, which lands in the catch below
                // and shows the default prices.
                val currencyCode = annualPlan.planPackage?.product?.price?.currencyCode ?: "USD"
                val symbol = Currency.getInstance(currencyCode).symbol
                val yearText1 = AppContext.get().resources.getString(R.string.year)
                yearlyFromMonthlyState.value = symbol + formatted + "/" + yearText1
                val annualPrice = annualPlan.totalAmount?.let {
                    Regex("[^0-9.]").replace(it, "").toDoubleOrNull()
                } ?: 0.0
                // If either price is missing or zero, the discount comes from the plan's discount
                // text ("40%" gives 40), or is 60 when that also fails.
                val discount = if (monthlyPrice > 0.0 && annualPrice > 0.0) {
                    ((yearlyFromMonthly - annualPrice) / yearlyFromMonthly * 100).toInt()
                } else {
                    annualPlan.discountText?.let { it.replace("%", "").toIntOrNull() } ?: 60
                }
                discountState.value = "$discount%"
            } else {
                showDefaultPrices(annualPriceState, yearlyFromMonthlyState, discountState)
            }
        } catch (e: Exception) {
            showDefaultPrices(annualPriceState, yearlyFromMonthlyState, discountState)
        }
        return Unit
    }

    private fun showDefaultPrices(
        annualPriceState: MutableValue,
        yearlyFromMonthlyState: MutableValue,
        discountState: MutableValue,
    ) {
        val yearText = AppContext.get().resources.getString(R.string.year)
        annualPriceState.value = "\$999/$yearText"
        val yearText1 = AppContext.get().resources.getString(R.string.year)
        yearlyFromMonthlyState.value = "\$1999/$yearText1"
        discountState.value = "60%"
    }

    private suspend fun proceedImageChain(): Any? {
        val request = first as ImageRequest
        // The chain starts at index 0 with the request as both initial and current request. The
        // last flag is true only when the fifth slot holds a bitmap.
        val chain = InterceptorChain(
            request,
            (second as ImageLoaderImpl).interceptors,
            0,
            request,
            third as Size,
            fourth as EventListener,
            fifth as Bitmap? != null,
        )
        return chain.proceed(request)
    }

    private suspend fun splitChannel(scope: CoroutineScope): Any? {
        val source = third as ByteReadChannel
        val secondTarget = fifth as ByteChannel
        val firstTarget = fourth as ByteChannel
        val pool = BufferPools.byteArrays
        val buffer = pool.tryPop() ?: pool.produceInstance()
        try {
            while (!source.isClosedForRead) {
                val read = source.readAvailable(buffer, 0, buffer.size)
                // An empty read loops again until the source closes.
                if (read <= 0) {
                    continue
                }
                // Both targets must finish writing this chunk before the next read, because they
                // share one buffer that the next read overwrites.
                listOf(
                    scope.async(block = ChannelWriteTask(firstTarget, buffer, read, null, 0)),
                    scope.async(block = ChannelWriteTask(secondTarget, buffer, read, null, 1)),
                ).awaitAll()
            }
            // A source closed with a cause is rethrown here, so the catch below passes that cause
            // to both targets.
            source.closedCause?.let { throw it }
        } catch (cause: Throwable) {
            source.cancel(cause)
            firstTarget.cancel(cause)
            secondTarget.cancel(cause)
        } finally {
            // The pooled buffer is always returned, and both targets are closed so their readers
            // see the end of the stream.
            BufferPools.byteArrays.recycle(buffer)
            firstTarget.close()
            secondTarget.close()
        }
        return Unit
    }

    private suspend fun purchaseFenroTro(): Any? {
        val item = third as FenroTroPurchaseDataItem
        // Without a plan package nothing happens, and the loading flag is left as it was.
        val planPackage = item.planPackage ?: return Unit
        val activity = fourth as Activity
        val viewModel = fifth as FenroTroViewModel
        val transaction = PurchaseHelper.purchasePackage(activity, planPackage)
        // Loading is cleared once the purchase call returns, whatever its result.
        viewModel.setLoading(false)
        if (transaction != null) {
            // The purchase is saved only when the transaction lists the "qr_buddy" product id.
            val fenroTroProductId = transaction.productIds?.firstOrNull { it == "qr_buddy" }
            if (fenroTroProductId != null) {
                ViewModelTasks.launch(
                    viewModel,
                    SaveFenroTroPurchaseTask(item, null),
                    Dispatchers.IO,
                    ResultCallback(24),
                )
            } else {
                Messages.show(Messages.text(R.string.something_went_wrong, "resources.getString(stringResId)"))
            }
        } else {
            Messages.show(Messages.text(R.string.something_went_wrong, "resources.getString(stringResId)"))
        }
        return Unit
    }

    private suspend fun runGesture(scope: GestureScope): Any? {
        val config = fourth as GestureConfig
        val state = third as GestureState
        val driver = first as GestureDriver
        // The target is resolved before driving starts, so the first update already sees it.
        driver.target = GestureState.resolveTarget(state, config)
        val onStart = GestureStartTask(state, fifth as Job, scope, 8)
        val onUpdate = GestureUpdateTask(state, driver, config, 1)
        driver.drive(onStart, onUpdate)
        return Unit
    }

    private suspend fun awaitTaps(scope: CoroutineScope): Any? {
        val pointerScope = first as PointerScope
        GestureLoops.awaitEachGesture(
            pointerScope,
            TapLoop(scope, third as Function3<*, *, *, *>, fourth as Function1<*, *>, fifth as PressScope, null),
        )
        return Unit
    }

    private suspend fun handleAccessibilityEvent(): Any? {
        val node = fifth as AccessibilityNodeInfo?
        val event = fourth as MyAccessibilityEvent
        val service = third as MyAccessibilityService
        try {
            if (BlockerState.paused) {
                return Unit
            }
            val rootNode = service.rootInActiveWindow
            // The active window's package is preferred. The event's package is used only when the
            // root node is null or its package is empty.
            val packageName = if (!rootNode?.packageName.isNullOrEmpty()) {
                rootNode!!.packageName.toString()
            } else {
                event.packageName
            }
            // Events from this app itself are never processed.
            if (packageName == service.packageName || event.packageName == service.packageName) {
                return Unit
            }
            if (MyAccessibilityService.isIgnoredPackage(service, packageName)) {
                return Unit
            }
            MyAccessibilityService.checkBrowserPage(service, packageName, event, node, rootNode)
            // The checks stop at the first one that handles the event, in order app, keyword,
            // website.
            if (MyAccessibilityService.handleBlockedApp(service, packageName, node) ||
                MyAccessibilityService.handleBlockedKeyword(service, packageName, node) ||
                MyAccessibilityService.handleBlockedWebsite(service, event, packageName, node)
            ) {
                return Unit
            }
            // Tracking runs only for events that no check blocked.
            MyAccessibilityService.trackPackage(service, packageName, event)
            MyAccessibilityService.processEvent(service, event)
        } catch (e: Exception) {
            LogTree.recordError()
        } catch (e: StackOverflowError) {
            LogTree.recordError()
        }
        return Unit
    }

    private suspend fun watchInputSession(): Any? {
        val state = first as EditorState
        try {
            SnapshotFlows.snapshotFlow(ValueReader(second as MutableValue, 5))
                .collect(
                    InputSessionCollector(
                        state,
                        third as TextInputService,
                        fourth as EditorHost,
                        fifth as ImeOptions,
                        3,
                    ),
                )
        } finally {
            // The input session is ended however collection stops, including cancellation.
            EditorSessions.endInputSession(state)
        }
        return Unit
    }

    private suspend fun bringSelectionIntoView(): Any? {
        val requester = first as IntoViewRequester
        val value = second as EditorValue
        val measureDelegate = (third as EditorState).textDelegate
        val layoutResult = (fourth as LayoutResultProxy).value
        val offsetMapping = fifth as OffsetTranslator
        // The larger end of the selection is mapped into transformed text before measuring.
        val offset = offsetMapping.originalToTransformed(TextRanges.max(value.selection))
        // Example: for text "abc" with the cursor at 3, the box of index 2 is used. With empty
        // text, a one-pixel-wide rectangle of the default line height is used.
        val rect = if (offset < layoutResult.layoutInput.text.text.length) {
            layoutResult.getBoundingBox(offset)
        } else if (offset != 0) {
            layoutResult.getBoundingBox(offset - 1)
        } else {
            val size = DefaultTextSize.compute(
                measureDelegate.style,
                measureDelegate.density,
                measureDelegate.fontFamilyResolver,
            )
            // The low 32 bits of the packed size hold the height.
            Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
        }
        requester.bringIntoView(rect)
        return Unit
    }

    private suspend fun detectTaps(pointerScope: PointerScope): Any? {
        val onPress = PressHandler(first as CoroutineScope, third as MutableValue, fourth as InteractionSource, null)
        val onTap = TapHandler(fifth as MutableValue, 5)
        val pressScope = PressScope(pointerScope)
        // The tap loop runs in a child scope, so this returns only after it and its children
        // finish.
        coroutineScope(MergedSuspendLambda(pointerScope, onPress, onTap, pressScope))
        return Unit
    }

    private suspend fun runInputSession(scope: CoroutineScope): Any? {
        val holder = fourth as RequestHolder
        val session = first as InputSession
        val inputMethodManager = InputMethodManagerImpl(session.view)
        val request = InputRequest(session.view, RequestCallback(fifth as RequestSource), inputMethodManager)
        if (InputFlags.enabled) {
            // The input method task is launched only when the flag is enabled.
            scope.launch(block = InputMethodTask(holder, inputMethodManager, null, 11))
        }
        (third as Function1<Any?, Any?>?)?.invoke(request)
        // The holder exposes the request only while the input method runs; the finally block
        // clears it.
        holder.currentRequest = request
        try {
            session.startInputMethod(request)
        } finally {
            holder.currentRequest = null
        }
    }

    private suspend fun purchaseFocusChallenge(): Any? {
        try {
            val request = FocusChallengePurchaseRequest(
                first as String,
                second as String,
                "focus_challenge",
                third as String,
                fourth as String,
            )
            val repository = (fifth as FocusSessionViewModel).repository
            val response = (repository as RepositoryImpl).purchaseFocusChallenge(request)
            // Only status 200 counts as success. Other statuses and exceptions are logged, never
            // thrown.
            if (response.status == 200) {
                LogTree.info()
            } else {
                response.message
                LogTree.warn()
            }
        } catch (e: Exception) {
            LogTree.error()
        }
        return Unit
    }
}
