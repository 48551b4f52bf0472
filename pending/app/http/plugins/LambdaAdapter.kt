/*
 * Wraps a stored value and an integer case id in one Function1, so many small callbacks can share
 * a single class. invoke switches on caseId, casts fn and the argument to the types that case
 * expects, and runs that case's body. The cases cover HTTP client setup and teardown, URL
 * percent-encoding, descriptor and collection string formatting, and UI state copies. Any id
 * outside 0..25 falls to the focus history branch: status 200 with non-null data copies the
 * histories in and clears loading, anything else only clears loading. A mismatched fn type and id
 * fails only when invoked, at the cast.
 */
package app.http.plugins
import p1.*
import io.ktor.utils.io.*

import app.actions.ComposeContentLambda
import app.buddy.ui.BuddyUi
import app.collections.CollectionUtils
import app.common.AppInitializers
import app.common.AttributeStore
import app.coroutines.CoroutineLauncher
import app.coroutines.EngineJob
import app.coroutines.EngineScopeHandle
import app.coroutines.Job
import app.coroutines.JobHandle
import app.factories.AttributesFactory
import app.focus.session.FocusSessionState
import app.homepage.state.HomePageState
import app.http.UrlSafe
import app.http.engine.CloseableEngineScope
import app.http.client.HttpEngineConfig
import app.http.engine.ClientEngine
import app.http.engine.EngineBase
import app.lazy.LazyListScope
import app.logs.AppLogs
import app.reflect.ProjectionHolder
import app.reflect.Variance
import app.serialization.descriptors.EnumDescriptorHolder
import app.serialization.descriptors.SerialDescriptorScope
import app.serialization.internal.SealedDescriptorHolder
import app.serialization.internal.SerialDescriptorBuilder
import app.serialization2.SerializableBase
import app.serialization.json.tree.TypeInfoWriter
import app.statistics.TimePeriodUpdate
import app.sync.Lock
import app.sync.LockWaiter
import app.ui.composable.ComposableLambdaImpl
import app.ui.graphics.LayerScope
import app.ui.state.ValueState
import kotlin.jvm.internal.Ref
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistory
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistoryResponse
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionState
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.syretec.dorsanix.features.statisticsPage.StatisticsPageViewModel
import org.syretec.dorsanix.features.strictPage.data.PendingActionData

/** Adapt a Kotlin lambda to the uniform (Any?) -> Any? calling convention. */
class LambdaAdapter(val fn: Any?, val caseId: Int) : Function1<Any?, Any?> {

    // Used for the lock's cancellation handler (case 9); the waiter is not kept.
    constructor(lock: Lock, waiter: LockWaiter) : this(lock, 9)

    /**
     * Side-effect cases return Unit; the others return a value the caller uses, such as a copied
     * state, a string or a boolean.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Runs the stored initializer against the plugin builder passed in.
        0 -> { (fn as AppInitializers).invoke(p1 as HttpPluginBuilder); Unit }
        // Copies expectSuccess from the engine config onto the validator and appends a
        // DefaultResponseCheck at the end of its validator list.
        1 -> { val config = fn as HttpEngineConfig; val validator = p1 as ResponseValidatorBuilder; validator.expectSuccess = config.expectSuccess; validator.responseValidators.add(DefaultResponseCheck(2, null)); Unit }
        // A non-null throwable cancels the engine job with a cancellation that wraps it as the
        // cause; null means normal completion, so the job is completed instead, and each path logs
        // its reason first.
        2 -> { val engineJob = fn as EngineJob; val t = p1 as Throwable?; val logger = EngineLogging.logger; if (t != null) { logger.log("Cancelling request because engine Job failed with error: $t"); engineJob.cancel(CoroutineLauncher.cancellation("Engine failed", t)) } else { logger.log("Cancelling request because engine Job completed"); engineJob.complete() }; Unit }
        3 -> { val closeable = fn as EngineScopeHandle; closeable.dispose(); Unit }
        // Cancels the job with no cause; the argument is ignored.
        4 -> { val job: Job = fn as JobHandle; job.cancel(null); Unit }
        // Reads the state's value on each call, so the layer gets the current alpha; the value
        // must be a Number, e.g. 0.5 as a Double becomes 0.5f.
        5 -> { val alpha = fn as ValueState<*>; (p1 as LayerScope).alpha = (alpha.value as Number).toFloat(); Unit }
        // The pager is active only when the list has at least one element; an empty list yields
        // isPagerActive false.
        6 -> { val state = fn as ArrayList<Any?>; (p1 as HomePageState).copy(
            pagerData = state, isPagerActive = !state.isEmpty()
        ) }
        // Returns fn itself after the cast; the argument is ignored.
        7 -> { val composition = fn as com.airbnb.lottie.b_2; composition }
        // A space becomes %20, a byte in neither the unreserved set nor the allowed symbols goes
        // through UrlSafe.percentEncode, and any other byte is appended as its char.
        8 -> { val builder = fn as StringBuilder; val byteItem = p1 as Byte; if (byteItem == 0x20.toByte()) builder.append("%20") else if (byteItem !in UrlSafe.unreservedBytes && byteItem !in UrlSafe.allowedSymbols) builder.append(UrlSafe.percentEncode(byteItem)) else builder.append(byteItem.toInt().toChar()); Unit }
        // Unlocks with a null argument whenever invoked, whatever the call argument is.
        9 -> { val lock = fn as Lock; lock.unlock(null); Unit }
        // Formats element i as its name, a colon and its descriptor's serialName; i must be a
        // valid element index.
        10 -> { val descriptors = fn as EnumDescriptorHolder; val i = p1 as Int; descriptors.elementNames[i] + ": " + descriptors.elementDescriptors[i].serialName }
        11 -> { val options = fn as SerialDescriptorBuilder; val scope = p1 as SerialDescriptorScope; @Suppress("UNCHECKED_CAST") scope.annotations = options.classAnnotations as List<Annotation>; Unit }
        // Same format as case 10, but the descriptor comes from getElementDescriptor.
        12 -> { val descriptors = fn as SealedDescriptorHolder; val i = p1 as Int; descriptors.elementNames[i] + ": " + descriptors.getElementDescriptor(i).serialName }
        // The last element of tagStack is taken as the current tag, and the node is stored under
        // it.
        13 -> { val plugin = fn as TypeInfoWriter; val node = p1 as SerializableBase; plugin.putElement(node, CollectionUtils.lastElement(plugin.tagStack) as String); Unit }
        // Captures the node into the shared ref so the caller can read it afterwards; a later call
        // overwrites an earlier one.
        14 -> { val resultRef = fn as Ref.ObjectRef<Any?>; val node = p1 as SerializableBase; resultRef.element = node; Unit }
        // Predicate that is true when both items' selectedFor values are equal under ==.
        15 -> { val actionToHandle = fn as PendingActionData; val item = p1 as PendingActionData; item.selectedFor == actionToHandle.selectedFor }
        // Element formatter for a collection's string form: a self reference prints a placeholder
        // instead of recursing.
        16 -> if (p1 === fn) "(this Collection)" else p1.toString()
        // Key and value are each checked by identity against the map, so a map containing itself
        // prints a placeholder instead of recursing.
        17 -> { val entry = p1 as Map.Entry<*, *>; val key = if (entry.key === fn) "(this Map)" else entry.key.toString(); val value = if (entry.value !== fn) entry.value.toString() else "(this Map)"; "$key=$value" }
        // Scheduling is available exactly when a model is present, and the model, or null, becomes
        // the message data.
        18 -> { val scheduleSession = fn as ScheduleSessionModel?; (p1 as ScheduleSessionState).copy(
            isSchedulingAvailable = scheduleSession != null, scheduleAvailableMessageData = scheduleSession
        ) }
        // Acts only for a non-null exception; a null cause does nothing.
        19 -> { val exception = p1 as Throwable?; (fn as io.ktor.utils.io.k_2).let { channel -> if (exception != null && !channel.l()) channel.b(exception) }; Unit }
        20 -> { val block = fn as CompletionCallback; block.invoke(); Unit }
        // A null variance yields the star projection "*"; otherwise the type string gets an "in "
        // or "out " prefix, e.g. OUT over T gives "out T", and INVARIANT leaves it bare.
        21 -> { val pair = p1 as ProjectionHolder; pair.variance?.let { variance -> val secondType = pair.type; val typeString = (secondType as? kotlin.jvm.internal.G_2)?.a(true) ?: secondType.toString(); when (variance) { Variance.INVARIANT -> typeString; Variance.IN -> "in ".plus(typeString); Variance.OUT -> "out ".plus(typeString) } } ?: "*" }
        // Posts the period change first, then updates tab state and data with period == 1 as the
        // flag, so only period 1 sets it true.
        22 -> { val instance = fn as StatisticsPageViewModel; val period = p1 as Int; val timePeriodUpdate = TimePeriodUpdate(period); instance.eventBus.post(timePeriodUpdate); instance.updateTabState(period == 1); instance.updateTabData(period == 1); Unit }
        23 -> { val data = fn as FenroTroPurchaseDataItem; val scope = p1 as LazyListScope; com.google.android.gms.internal.mlkit_common.a_2.e(scope, BuddyUi.headerItem); com.google.android.gms.internal.mlkit_common.a_2.e(scope, ComposableLambdaImpl(937841445, ComposeContentLambda(data, 8), true)); Unit }
        // Gets or creates the installed-plugins store, then looks up this plugin's config block,
        // whose absence throws at !!. It prepares and installs the plugin, then records the
        // prepared value under its key.
        24 -> { val contextValueHolder = fn as ContextValueHolder; val contextStore = p1 as CloseableEngineScope; val store = contextStore.attributes.computeIfAbsent(InstalledPlugins.key, AttributesFactory(1)) as AttributeStore; val existingValue = contextStore.config.pluginConfigurations.get(contextValueHolder.key)!!; @Suppress("UNCHECKED_CAST") val value = contextValueHolder.prepare(existingValue as (Any?) -> Unit); contextValueHolder.install(value, contextStore); store.put(contextValueHolder.key, value); Unit }
        // Closes the engine; the argument is ignored.
        25 -> { val engineBase: ClientEngine = fn as EngineBase; engineBase.close(); Unit }
        else -> { val response = fn as FocusChallengeHistoryResponse; val state = p1 as FocusSessionState; if (response.status == 200 && response.data?.data != null) { val histories: List<FocusChallengeHistory> = response.data!!.data!!; AppLogs.tree.debug(); state.copy(history = histories, isLoading = false) } else { AppLogs.tree.error(); state.copy(isLoading = false) } }
    }
}
