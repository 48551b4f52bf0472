/*
 * Runs single asynchronous steps for the app. These steps report and save premium purchases, run
 * Room transactions, bind the Firebase sessions lifecycle service, and drive Compose drag, scroll,
 * press, ripple and bring-into-view work. They also log, time out or drain Ktor HTTP responses.
 * Each method gets the objects it touches as parameters and hands control to them, so the class
 * keeps no fields of its own. Shared state lives in those objects, such as a scrollable state's
 * scrolling flag or a responder's request queue. Every method must be called from a coroutine, and
 * runInTransaction also needs a TransactionElement in its scope.
 */
package app.http.plugins

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Messenger
import android.os.Process
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.InputEvent
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material.ripple.CommonRippleNode
import androidx.compose.material.ripple.RippleAnimation
import androidx.compose.material.ripple.RippleNode
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures
import androidx.room.TransactionElement
import app.analytics.Analytics
import app.api.ApiClient
import app.api.ApiClient2
import app.auth.AuthHolder
import app.compose.state.ObservedValue
import app.compose.state.ObservedValueCollector
import app.compose.state.ObservedValueReader
import app.database.DatabaseProvider
import app.executor.MainThreadExecutor
import app.log.Logger
import app.submit.TextSubmitter
import app.ui.blocks.PointerGestureBlock
import app.ui.blocks.SubmitResultBlock
import app.ui.layout.PointerTarget
import app.ui.state.PointerState
import app.util.AppContextHolder
import app.util.SystemClock
import coil.RealImageLoader
import coil.request.ImageRequest
import coil.target.ViewTarget
import coil.util.requestManager
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.sessions.FirebaseSessions
import com.google.firebase.sessions.LifecycleServiceBinder
import com.google.firebase.sessions.LifecycleServiceBinderImpl
import com.google.firebase.sessions.SessionLifecycleClient
import com.google.firebase.sessions.SessionLifecycleService
import com.google.firebase.sessions.SessionsActivityLifecycleCallbacks
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.ClientCallLogger
import io.ktor.client.plugins.logging.DisableLogging
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.logResponseBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.getCapabilityOrNull
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentType
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.discard
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.data.database.core.AppDatabase_Impl
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppModel
import org.syretec.dorsanix.data.models.PremiumDataApiParam
import org.syretec.dorsanix.data.models.WhitelistedAppParam
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.strictPage.data.PendingActionData
import org.syretec.dorsanix.utils.revenuecatUtils.data.ActivePremiumPlanDataModel

class SuspendTask {
    companion object {
        @JvmStatic
        suspend fun isPremiumApiSuccess(
            productID: String,
            purchaseToken: String,
            orderID: String
        ): Boolean {

            val regResponse = ApiClient2.apiService.updatePremiumData(
                PremiumDataApiParam(
                    productID = productID,
                    purchaseToken = purchaseToken,
                    orderID = orderID
                )
            )


            return regResponse.status == 200
        }
    }

    suspend fun addWhitelistedApp(pendingAction: PendingActionData) = AddWhitelistedApp.addWhitelistedApp(pendingAction)

    suspend fun runWithCallback(
        dragScope: DragScope,
        forEachDelta: suspend ((Any) -> Unit) -> Unit,
        node: DraggableNode
    ) {
        // Each delta the producer hands to the callback goes to the draggable node in the same
        // DragScope, in the order produced. The method returns only when forEachDelta returns.
        forEachDelta { dragDelta -> node.onDragDelta(dragScope, dragDelta) }
    }

    suspend fun runWithFlow(
        nestedScrollScope: NestedScrollScope,
        forEachDelta: suspend ((Any) -> Unit) -> Unit,
        scrollingLogic: ScrollingLogic
    ) {
        // Same shape as runWithCallback, but every delta is routed through the scrolling logic
        // with the nested scroll scope instead of a drag scope.
        forEachDelta { dragDelta -> scrollingLogic.onDragDelta(nestedScrollScope, dragDelta) }
    }

    suspend fun forwardFlow(
        scrollScope: ScrollScope,
        scrollingLogic: ScrollingLogic,
        block: suspend NestedScrollScope.() -> Unit
    ) {
        // The outer scope is stored before block runs, so the logic holds this scroll's scope
        // during the block. The field is not cleared afterwards, so it keeps the last scope set.
        scrollingLogic.outerStateScope = scrollScope
        block(scrollingLogic.nestedScrollScope)
    }

    suspend fun emitWithLong(
        onPress: suspend PressGestureScope.(Offset) -> Unit,
        pressScope: PressGestureScopeImpl,
        down: PointerInputChange
    ) {
        // The press handler runs as an extension on the press scope and receives the position of
        // the initial down change.
        pressScope.onPress(down.position)
    }

    suspend fun <R> runInTransaction(
        scope: CoroutineScope,
        appDatabase: AppDatabase_Impl,
        runBlock: suspend () -> R
    ): R {
        // The !! throws NullPointerException when the scope has no TransactionElement, so this
        // must run inside a transaction context. The count is raised before beginTransaction and
        // lowered in the outer finally, so it stays balanced even if beginning fails. A normal run
        // goes 0 to 1 during the block and back to 0.
        val transactionElement = scope.coroutineContext[TransactionElement]!!
        transactionElement.referenceCount.incrementAndGet()
        try {
            appDatabase.beginTransaction()
            try {
                val result = runBlock()
                // This is reached only when runBlock returns normally. If runBlock throws,
                // endTransaction runs without the success mark and Room rolls the work back.
                appDatabase.setTransactionSuccessful()
                return result
            } finally {
                appDatabase.endTransaction()
            }
        } finally {
            // A count below zero means more releases than acquisitions. An exception thrown here
            // replaces any exception already leaving runBlock.
            if (transactionElement.referenceCount.decrementAndGet() < 0) {
                throw IllegalStateException("Transaction was never started or was already released.")
            }
        }
    }

    suspend fun startSessionListener(
        firebaseSessions: FirebaseSessions,
        backgroundDispatcher: CoroutineContext,
        lifecycleServiceBinder: LifecycleServiceBinder
    ) {
        val sessionSettings = firebaseSessions.sessionSettings
        // none is true on an empty map, so with no registered subscribers the method also returns
        // early.
        val subscribers = FirebaseSessionsDependencies.getRegisteredSubscribers()
        if (subscribers.values.none { it.isDataCollectionEnabled }) {
            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
            return
        }
        // Settings are refreshed before the enabled flag is read, so the check below sees current
        // values.
        sessionSettings.updateSettings()
        // A local override wins over the remote setting; enabled when neither is set
        val sessionsEnabled = sessionSettings.localOverrideSettings.sessionEnabled
            ?: sessionSettings.remoteSettings.sessionEnabled
            ?: true
        if (!sessionsEnabled) {
            Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
            return
        }

        val lifecycleClient = SessionLifecycleClient(backgroundDispatcher)
        // The messenger's handler runs on the background dispatcher. It travels in the bind intent
        // so the service has a channel back to this client.
        val messenger = Messenger(SessionLifecycleClient.ClientUpdateHandler(backgroundDispatcher))
        val serviceConnection = lifecycleClient.serviceConnection
        val firebaseApp = (lifecycleServiceBinder as LifecycleServiceBinderImpl).firebaseApp
        val appContext = firebaseApp.applicationContext.applicationContext
        val intent = Intent(appContext, SessionLifecycleService::class.java)
        Log.d("LifecycleServiceBinder", "Binding service to application.")
        // The action carries this process's id as text, for example "12345". setPackage below
        // keeps the intent inside the app's own package.
        intent.action = Process.myPid().toString()
        intent.putExtra("ClientCallbackMessenger", messenger)
        intent.setPackage(appContext.packageName)
        // A SecurityException from binding counts as a failed bind instead of escaping the method.
        val bound = try {
            appContext.bindService(intent, serviceConnection, Context.BIND_IMPORTANT or Context.BIND_AUTO_CREATE)
        } catch (ex: SecurityException) {
            Log.w("LifecycleServiceBinder", "Failed to bind session lifecycle service to application.", ex)
            false
        }
        if (!bound) {
            try {
                // Unbinding releases the connection after a failed bind. IllegalArgumentException
                // is caught and logged, so the method still continues.
                appContext.unbindService(serviceConnection)
            } catch (ex: IllegalArgumentException) {
                Log.w("LifecycleServiceBinder", "Session lifecycle service binding failed.", ex)
            }
            Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
        }

        // The client is published even when binding failed. A foreground event that arrived before
        // any client existed is replayed once here, and its flag is cleared.
        SessionsActivityLifecycleCallbacks.lifecycleClient = lifecycleClient
        if (SessionsActivityLifecycleCallbacks.hasPendingForeground) {
            SessionsActivityLifecycleCallbacks.hasPendingForeground = false
            lifecycleClient.foregrounded()
        }
        // When the app reports a lifecycle event, the shared client reference is cleared.
        firebaseSessions.firebaseApp.addLifecycleEventListener { _, _ ->
            SessionsActivityLifecycleCallbacks.lifecycleClient = null
        }
    }

    suspend fun emitResult(
        block: suspend () -> Any?,
        executor: MainThreadExecutor,
        callback: (Any?, Throwable?) -> Unit
    ) {
        // The callback receives either (result, null) or (null, error) on the executor, never
        // both. The result itself may be null.
        try {
            val result = block()
            executor.post { callback(result, null) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled job is not reported to the callback as a
            // failure.
            throw e
        } catch (e: Throwable) {
            executor.post { callback(null, e) }
        }
    }

    suspend fun collectFromChannel(
        textState: MutableState<TextFieldValue>,
        loadingState: MutableState<Boolean>,
        onComplete: () -> Unit
    ) {
        // If submit throws, the exception propagates before either state change. In that case the
        // loading flag keeps its value and the result block never runs.
        val result = TextSubmitter.submit(textState.value.text)
        loadingState.value = false
        // loadingState is written on the caller's context. Only SubmitResultBlock, which gets the
        // result and onComplete, runs on the main dispatcher.
        withContext(Dispatchers.Main, SubmitResultBlock(result, onComplete))
    }

    suspend fun bringIntoView(
        node: BringIntoViewResponderNode,
        childCoordinates: LayoutCoordinates,
        boundsProvider: () -> Rect?
    ) {
        val responder = node.responder
        // A lambda rather than a value, so a queued request can recompute the child's bounds each
        // time they are asked for.
        val localRect: () -> Rect? = { node.localRectOf(childCoordinates, boundsProvider) }
        val currentRect = localRect()
        // Nothing is queued when bounds are unavailable or the rectangle already fits the
        // viewport.
        if (currentRect == null || responder.isMaxVisible(currentRect, responder.viewportSize)) return

        suspendCancellableCoroutine<Unit> { continuation ->
            val request = ContentInViewNode.Request(localRect, continuation)
            val requests = responder.bringIntoViewRequests.requests
            val requestBounds = localRect()
            // Bounds are read again inside the suspension. If they are gone, the caller resumes at
            // once without joining the queue.
            if (requestBounds == null) {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            // A cancelled caller removes its own request, so the queue never holds dead
            // continuations.
            continuation.invokeOnCancellation { requests.remove(request) }
            run enqueue@{
                // Newest requests sit at the end; keep the queue ordered by containment
                for (i in requests.size - 1 downTo 0) {
                    val otherBounds = requests[i].currentBounds() ?: continue
                    val intersection = requestBounds.intersect(otherBounds)
                    // If the new bounds lie inside a queued request's bounds, the new request goes
                    // right after it. For example, (10,10,20,20) inside (0,0,100,100) gives an
                    // intersection equal to the new bounds. When instead the queued bounds lie
                    // inside the new ones, the scan moves on to older entries.
                    if (intersection == requestBounds) {
                        requests.add(i + 1, request)
                        return@enqueue
                    } else if (intersection != otherBounds) {
                        val cause = CancellationException(
                            "bringIntoView call interrupted by a newer, non-overlapping call"
                        )
                        for (j in requests.size - 1..i) {
                            requests[i].continuation.cancel(cause)
                        }
                    }
                }
                // Reached only when no queued bounds contain the new rectangle, so it goes to the
                // front.
                requests.add(0, request)
            }
            // One running animation serves the whole queue, so a new one starts only when none is
            // running.
            if (!responder.isAnimationRunning) {
                responder.launchAnimation()
            }
        }
    }

    suspend fun consumeAndCancel(channel: ReceiveChannel<Unit>) {
        channel.consumeEach {
            // The sent flag is cleared before notifications go out, so a change made during the
            // send can raise a new signal. consumeEach cancels the channel when the loop ends or
            // fails.
            GlobalSnapshotManager.sent.set(false)
            Snapshot.sendApplyNotifications()
        }
    }

    suspend fun copyResponseBody(writerScope: WriterScope, body: ByteReadChannel, response: HttpResponse) {
        try {
            // A limit of Long.MAX_VALUE means copying continues until the body channel closes.
            body.copyTo(writerScope.channel, Long.MAX_VALUE)
        } catch (cause: CancellationException) {
            // Both paths cancel the response before rethrowing, so the underlying call is
            // released. Cancellation keeps its own cause, and any other failure is wrapped under
            // "Receive failed".
            response.cancel(cause)
            throw cause
        } catch (cause: Throwable) {
            response.cancel("Receive failed", cause)
            throw cause
        }
    }

    suspend fun cancelOnRequestTimeout(requestTimeout: Long, request: HttpRequestBuilder, executionContext: Job) {
        // If the request's job finishes first and this coroutine is cancelled, delay throws and no
        // timeout fires.
        delay(requestTimeout)
        val url = request.url.buildString()
        // The reported timeout comes from the request's HttpTimeout capability and may be null,
        // independent of the requestTimeout argument.
        val timeoutMillis = request.getCapabilityOrNull(HttpTimeout)?.requestTimeoutMillis
        val cause = HttpRequestTimeoutException(url, timeoutMillis, null)
        HttpTimeoutLog.LOGGER.trace("Request timeout: ${request.url}")
        executionContext.cancel(cause.message!!, cause)
    }

    suspend fun runRippleAnimation(
        animation: RippleAnimation,
        node: CommonRippleNode,
        interaction: PressInteraction.Press
    ) {
        try {
            animation.animate()
        } finally {
            node.ripples.remove(interaction)
            node.invalidateDraw()
        }
    }

    suspend fun collectInteractions(
        scope: CoroutineScope,
        interactionSource: MutableInteractionSource,
        node: RippleNode
    ) {
        // Interactions are handled one at a time, in emission order, with the caller's scope
        // passed along for each.
        interactionSource.interactions.collect { interaction -> node.handleInteraction(interaction, scope) }
    }

    suspend fun runWithFrameClock(
        scope: CoroutineScope,
        block: suspend CoroutineScope.(MonotonicFrameClock) -> Unit,
        parentFrameClock: MonotonicFrameClock
    ) {
        scope.block(parentFrameClock)
    }

    suspend fun <T> collectIntoState(scope: ProduceStateScope<T>, context: CoroutineContext, flow: Flow<T>) {
        // With no extra context, the flow is collected in place and no context switch is made.
        // Values reach scope.value in emission order until the flow completes.
        if (context == EmptyCoroutineContext) {
            flow.collect { scope.value = it }
        } else {
            withContext(context) { flow.collect { scope.value = it } }
        }
    }

    suspend fun logResponse(response: HttpResponse, level: LogLevel) {
        // Nothing is logged for level NONE or for calls whose attributes carry DisableLogging.
        if (level == LogLevel.NONE || response.call.attributes.contains(DisableLogging)) return
        val callLogger = response.call.attributes[ClientCallLogger]
        val log = StringBuilder()
        try {
            log.logResponseBody(response.contentType(), response.content)
        } catch (_: Throwable) {
        } finally {
            callLogger.logResponseBody(log.toString().trim())
            callLogger.closeResponseLog()
        }
    }

    suspend fun observeResponse(responseHandler: suspend (HttpResponse) -> Unit, response: HttpResponse) {
        // runCatching swallows every throwable from the handler, cancellation included. The
        // draining step below therefore always runs.
        runCatching { responseHandler(response) }
        val content = response.content
        if (!content.isClosedForRead) {
            // Unread content is discarded until the channel closes, so the response body is fully
            // consumed.
            runCatching { content.discard(Long.MAX_VALUE) }
        }
    }

    suspend fun <T> collectChannelFlow(scope: CoroutineScope, collector: FlowCollector<T>, flow: ChannelFlow<T>) {
        // An optional channel falls back to the buffered capacity
        val capacity = if (flow.capacity == -3) -2 else flow.capacity
        val channel = Channel<T>(capacity, flow.onBufferOverflow)
        // The producer runs in the caller's scope combined with the flow's own context, and sends
        // into the channel built above.
        val coroutine = ProducerCoroutine(scope.newCoroutineContext(flow.context), channel)
        // ATOMIC start means the producer begins running even if the scope is cancelled before it
        // is dispatched. emitAll then forwards channel items to the collector until the channel
        // closes.
        coroutine.start(CoroutineStart.ATOMIC, coroutine, flow.collectToFun)
        collector.emitAll(coroutine)
    }

    suspend fun executeImageRequest(scope: CoroutineScope, request: ImageRequest, imageLoader: RealImageLoader): Any? {
        // Main.immediate runs the request at once when already on the main thread, instead of
        // posting it.
        val job = scope.async(Dispatchers.Main.immediate) { imageLoader.executeMain(request) }
        val target = request.target
        if (target is ViewTarget<*>) {
            target.view.requestManager.a()
        }
        // Returns the loader's result, or rethrows whatever executeMain threw.
        return job.await()
    }

    suspend fun refreshUserProfile(viewModel: MainActivityPageViewModel, token: String) = UserProfileSync.refreshUserProfile(viewModel, token)

    suspend fun syncUserSwitches(viewModel: MainActivityPageViewModel, token: String) = UserProfileSync.syncUserSwitches(viewModel, token)

    suspend fun onPurchaseCompleted(transaction: StoreTransaction?, purchasedPackage: Package): Boolean {
        // A null transaction returns false with no save, analytics or model update.
        if (transaction == null) return false
        val orderId = transaction.orderId ?: ""
        val productId = transaction.productIds.firstOrNull() ?: ""
        val purchaseToken = transaction.purchaseToken
        // Builds the plan type from the package type name, for example SIX_MONTH becomes
        // "sixmonth" and ANNUAL becomes "annual".
        val planType = purchasedPackage.packageType.name.lowercase(Locale.ROOT).replace("_", "")
        val formatted = purchasedPackage.product.price.formatted
        val amountMicros = purchasedPackage.product.price.amountMicros
        val currencyCode = purchasedPackage.product.price.currencyCode
        // ISO 8601 periods such as "P1M". Each falls back to "" when the product has no default
        // option or no free phase.
        val billingPeriod = purchasedPackage.product.defaultOption?.billingPeriod?.iso8601 ?: ""
        val freePeriod = purchasedPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 ?: ""
        b_2.u(
            ActivePremiumPlanDataModel(
                orderId, productId, planType, formatted, amountMicros,
                currencyCode, billingPeriod, freePeriod, purchaseToken
            ), 1
        )
        // The save runs on the IO dispatcher. If it throws, the exception propagates and the
        // analytics event and true result are skipped.
        withContext(Dispatchers.IO) { ApiClient2.savePurchase(productId, orderId, purchaseToken) }
        // Produces a label per product, for example productId "pro_monthly" gives
        // "purchase_success_pro_monthly".
        Analytics.logEvent("payment", "payment_result", "purchase_success_$productId")
        return true
    }

    suspend fun collectObservedValue(
        scope: ProduceStateScope<Any?>,
        observed: ObservedValue,
        state: MutableState<Any?>
    ) {
        // snapshotFlow reruns the reader and emits whenever the snapshot state it read changes.
        // Each emission goes to the collector with the scope, observed value and state.
        snapshotFlow(ObservedValueReader(observed, 0)).collect(ObservedValueCollector(scope, observed, state, 2))
    }

    suspend fun registerSource(
        futures: MeasurementManagerFutures.Api33Ext5JavaImpl,
        attributionSource: Uri,
        inputEvent: InputEvent
    ) {
        // Forwards both arguments unchanged to the platform measurement manager held by the
        // futures wrapper.
        futures.mMeasurementManager.registerSource(attributionSource, inputEvent)
    }

    suspend fun emitInteraction(
        interactionSource: MutableInteractionSource,
        interaction: Interaction,
        handle: DisposableHandle?
    ) {
        interactionSource.emit(interaction)
        // The handle is disposed only after emit returns. A null handle is skipped, and if emit
        // throws the handle stays undisposed.
        handle?.dispose()
    }

    suspend fun runScrollBlock(
        scrollableState: DefaultScrollableState,
        block: suspend ScrollScope.() -> Unit,
        scope: ScrollScope
    ) {
        // The flag is true only while block runs. The finally block clears it on normal return,
        // failure or cancellation.
        scrollableState.isScrollingState.value = true
        try {
            scope.block()
        } finally {
            scrollableState.isScrollingState.value = false
        }
    }

    suspend fun scroll(
        scrollableState: DefaultScrollableState,
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        // The mutex lets one scroll run at a time. A new mutation whose priority is at least the
        // current one's cancels the scroll in progress.
        scrollableState.scrollMutex.mutateWith(scrollableState.scrollScope, scrollPriority) {
            runScrollBlock(scrollableState, block, this)
        }
    }

    suspend fun detectPointerGestures(
        pointerScope: PointerInputScope,
        target: PointerTarget,
        state: PointerState
    ) {
        // coroutineScope returns only after PointerGestureBlock and every child it launches have
        // finished, and cancels all of them if one fails.
        coroutineScope(PointerGestureBlock(pointerScope, target, state))
    }
}
