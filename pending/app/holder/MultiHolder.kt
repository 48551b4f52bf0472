/*
 * Wraps one target object behind many unrelated callback, provider and listener interfaces, so one
 * class can act as a logger holder, a multimap over a hash table, a latch-releasing task listener,
 * a preference store, a drawing-transform helper, a single-cue subtitle track and more. The
 * constructors choose the target, either by the kind number in the first constructor or from the
 * argument type, and kind is read again by j() and onSuccess to pick a branch. Nearly every method
 * casts target to the one type it needs, so each method only works on a holder built with a
 * matching target. A mismatched target makes the call fail with a cast exception. The preference
 * methods also take a lock on the holder itself.
 */
package app.holder

import android.content.Context
import android.content.SharedPreferences
import android.media.Image
import android.os.Build
import android.util.Log
import android.widget.EditText
import androidx.camera.core.impl.H_2
import androidx.camera.core.impl.I_2
import androidx.camera.core.impl.c_2
import androidx.camera.core.impl.d_2
import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.n0_2
import androidx.camera.core.impl.u_2
import androidx.lifecycle.E_2
import androidx.lifecycle.t_2
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.profileinstaller.ProfileInstallReceiver
import callbacks.ResultCallback
import camera.CameraSession
import checks.Checks
import client.LoggedComponent
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import common.CompositeHandler
import common.DrawContext
import common.SchedulerFactory
import concurrent.PendingResult
import config.ConfigDefaults
import contextcompat.ContextHelper
import crypto.CryptoSettings
import delivery.DeliveryFactory
import descriptors.Descriptor
import detection.ModuleCheck
import drm.DrmEventDispatcher
import flows.FlowOps
import functions.ValueFunction
import futures.AsyncTransform
import futures.CompletionCallback
import futures.FutureUtil
import galois.Fields
import geometry.SizeMath
import hashing.HashTable
import hashing.HashTables
import hashing.ValueSet
import ids.KnownUuids
import inject.CachedProvider
import inject.ValueProvider
import legacy.LegacyHelper
import logfactory.LoggerRegistry
import logfactory.NamedLogger
import logsink.MessageSink
import modules.ModuleFactory
import platform.Api28Helper
import profiles.DiagnosticsListener
import registry.RegistryFactory
import resources.ReleasableResource
import resume.Resumable
import runtime.RuntimeFactory
import scanner.ScannerIds
import schema.SchemaKey
import shared.TaggedValue
import startup.InitializerFactory
import streams.FlowOwner
import streams.MappedFlow
import subtitles.CueTrack
import suspending.SuspendSource
import timing.TimeFactory
import transport.ExecutorSource
import transport.TransportComponent
import units.Offsets
import units.Sizes
import uploads.UploaderFactory
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

class MultiHolder : zzwo, CompletionCallback, MessageSink, AsyncTransform, ValueProvider, SuspendSource, E_2, OnSuccessListener<Any?>, DiagnosticsListener, n0_2, u_2, OnFailureListener, OnCanceledListener, CueTrack {
    /**
     * Fixed at construction: the first constructor maps it to a target, and some constructors
     * hard-code it (23 for preferences, 11 for an EditText, 14 for a UUID) whatever the caller
     * passes.
     */
    val kind: Int
    /**
     * Public and mutable, so it can also be set after construction; casting a null target to a
     * non-null type fails just as a wrong type does.
     */
    var target: Any? = null

    /**
     * Any kind not matched below, for example 0, gets Api28Helper on API 28 and above, otherwise
     * LegacyHelper(4).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                // Reading the field makes sure the registry class is initialized first
                LoggerRegistry.initializationState
                val name = LoggedComponent::class.java.name
                // The logger is named after LoggedComponent, so the mismatch check below compares
                // the calling class against that type.
                val logger = LoggerRegistry.provider().loggerFactory().logger(name)
                // Warn when the logger name differs from the class that asked for it
                if (LoggerRegistry.detectNameMismatch) {
                    var manager = CallerLookup.securityManager
                    var caller: Class<*>? = null
                    // The attempted flag makes the creation run at most once per process, even
                    // when a SecurityException leaves the manager null, so later calls skip
                    // straight to the null check.
                    if (manager == null && !CallerLookup.securityManagerAttempted) {
                        try {
                            manager = org.slf4j.helpers.j()
                        } catch (e: SecurityException) {
                        }
                        CallerLookup.securityManager = manager
                        CallerLookup.securityManagerAttempted = true
                    }
                    if (manager != null) {
                        val classContext = manager.classContext
                        val lookupName = CallerLookup::class.java.name
                        var index = 0
                        // classContext lists the classes on the current call stack; the scan stops
                        // at the first CallerLookup frame, or at size when none is found.
                        while (index < classContext.size && lookupName != classContext[index].name) {
                            index++
                        }
                        // The caller is taken two frames past CallerLookup. For example, with
                        // CallerLookup at index 1 in a five-entry array, the caller is entry 3; a
                        // missing frame (index equals size) or a frame too near the end throws.
                        if (index + 2 >= classContext.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        caller = classContext[index + 2]
                    }
                    // isAssignableFrom is true when the caller is LoggedComponent or one of its
                    // supertypes, so the warning fires only for any other class.
                    if (caller != null && !caller.isAssignableFrom(LoggedComponent::class.java)) {
                        org.slf4j.helpers.g.e("Detected logger name mismatch. Given name: \"" + logger.name + "\"; computed name: \"" + caller.name + "\".")
                        org.slf4j.helpers.g.e("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                // The logger is stored whether or not a mismatch was reported.
                target = logger
            }
            9 -> {
                // Reading the field makes sure the table helpers are initialized first
                HashTables.emptyGroup
                // putValue, removeValue and removeMatching expect this table as target.
                target = HashTable()
            }
            // correctErrors casts target to TaggedValue and calls decode on it, which matches the
            // value built here.
            19 -> target = TaggedValue(Fields.CODE_FIELD, 12)
            // lookupMapping reads this map as a two-level table from descriptor to key.
            21 -> target = ConcurrentHashMap<Any, Any>(16)
            24 -> target = d_2(Any())
            // A count of one means the first of onSuccess, onFailure or onCanceled releases any
            // waiter; later calls find the count already at zero.
            26 -> target = CountDownLatch(1)
            else -> {
                target = if (Build.VERSION.SDK_INT >= 28) Api28Helper()
                else LegacyHelper(4)
            }
        }
    }

    /**
     * Leaves target null; the flag is not read.
     */
    constructor(kind: Int, preserve: Boolean) {
        this.kind = kind
    }

    constructor(context: Context) {
        kind = 23
        // Mode 0 is a private preferences file; later reads and clears go through clearPreferences
        // under the holder lock.
        val prefs_t = context.getSharedPreferences("com.google.android.gms.appid", 0)
        target = prefs_t
        val baseFolder_t = ContextHelper.getNoBackupFilesDir(context)
        val prefsFile_t = File(baseFolder_t, "com.google.android.gms.appid-no-backup")

        // Files in the no-backup directory are not restored with app data, so a missing marker
        // together with non-empty preferences means they came back from a restore and are wiped.
        if (!prefsFile_t.exists()) {
            try {
                // createNewFile returns false when the file already exists, in which case nothing
                // is cleared.
                if (prefsFile_t.createNewFile()) {
                    val empty = synchronized(this) {
                        prefs_t.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearPreferences()
                    }
                }
            } catch (e: IOException) {
                // A failure to create the marker is only logged at debug level; the preferences
                // are left untouched.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: ${e.message}")
                }
            }
        }
    }

    constructor(text: EditText) {
        kind = 11
        // The EditText is wrapped rather than stored directly, so methods casting target to
        // EditText would fail on this holder.
        target = CompositeHandler(text)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only the UUID is kept; kind is always set to 14.
     */
    constructor(uuid: UUID, kind: Int, data: ByteArray?) {
        this.kind = 14
        this.target = uuid
    }

    /**
     * This and the other overrides passing this to ConfigDefaults let that helper answer config
     * queries on behalf of the holder.
     */
    override fun B(option: c_2): Set<*> =
        ConfigDefaults.getPriorities(this, option)

    /**
     * Closes the resource for any throwable, including null.
     */
    override fun onError(th: Throwable?) {
        (target as ReleasableResource).close()
    }

    override fun collect(continuation: Resumable): Any? {
        // The owner's source is wrapped in MappedFlow with mode 0 and collected to completion; the
        // continuation lets the collection suspend and resume.
        val source = (target as FlowOwner).source
        return FlowOps.collectAll(MappedFlow(source, 0), continuation)
    }

    override fun N(value: Any?) {
        val owner = value as t_2?
        val host = target as DialogHost
        // Nothing happens when the owner is null or the host does not show a dialog.
        if (owner != null && host.showsDialog) {
            val view = host.requireView()
            // A view already inside a parent cannot also become the dialog content, so this is
            // rejected before any change.
            if (view.parent != null) throw IllegalStateException("DialogFragment can not be attached to a container view")
            if (host.dialog != null) {
                if (androidx.fragment.app.d_2.K(3)) {
                    Log.d("FragmentManager", "DialogFragment $this setting the content view on ${host.dialog}")
                }
                host.dialog.setContentView(view)
            }
        }
    }

    fun buildGraph(): TransportComponent {
        // A null target gives the message below; a non-null target that is not a Context fails the
        // cast instead.
        val context = target as Context? ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val graph = TransportComponent()
        graph.executorProvider = CachedProvider.of(ExecutorSource.INSTANCE)
        // Kind 10 falls into no special branch, so get() on this holder returns the context to
        // every factory that reads contextFactory.
        val contextFactory = MultiHolder(context, 10)
        graph.contextFactory = contextFactory
        val creationFactory = TaggedValue(contextFactory, 5)
        graph.registryProvider = CachedProvider.of(RegistryFactory(3, contextFactory, creationFactory, false))

        val contextRef = graph.contextFactory
        // The schema provider must be set before the store provider is built, because the store
        // reads graph.schemaProvider.
        graph.schemaProvider = ModuleFactory(contextRef, 14)
        val nameProvider = CachedProvider.of(TaggedValue(contextRef, 11))
        val schemaProvider = graph.schemaProvider
        val storeProvider = CachedProvider.of(CompositeHandler(5, schemaProvider, nameProvider))
        graph.storeProvider = storeProvider

        val timeFactory = TimeFactory(8)
        val contextRef2 = graph.contextFactory
        // The one store provider is passed in several roles to the scheduler, uploader, delivery
        // and initializer factories, so they all share one store.
        val scheduler = SchedulerFactory(contextRef2, storeProvider, timeFactory, 4)
        val executor = graph.executorProvider
        val registry = graph.registryProvider
        val uploader = UploaderFactory(executor, registry, scheduler, storeProvider, storeProvider, 2)
        val delivery = DeliveryFactory(contextRef2, registry, storeProvider, scheduler, executor, storeProvider, storeProvider)
        val initializer = InitializerFactory(executor, storeProvider, scheduler, storeProvider)
        // Built last, since the runtime factory needs the uploader, delivery and initializer
        // created above.
        graph.runtimeProvider = CachedProvider.of(RuntimeFactory(uploader, delivery, initializer, 2))
        return graph
    }

    @Throws(ChecksumException::class)
    fun correctErrors(codewords: ByteArray, start: Int, dataCount: Int, ecCount: Int, mode: Int): Int {
        // For example, dataCount 10, ecCount 6 and mode 1 give length 16 and step 2, so positions
        // 0, 2 through 14 fill values[0..7] and decode gets 3 error-correction codewords.
        val length = dataCount + ecCount
        // Mode 0 covers every codeword, other modes only the even or the odd positions
        val step = if (mode == 0) 1 else 2
        val values = IntArray(length / step)
        for (index in 0 until length) {
            if ((mode == 0 || index % 2 == mode - 1)) {
                // Masking with 255 turns signed bytes into 0..255.
                values[index / step] = codewords[index + start].toInt() and 255
            }
        }
        // A Reed-Solomon failure is reported to callers as a ChecksumException.
        val result = try {
            (target as TaggedValue).decode(values, ecCount / step)
        } catch (e: ReedSolomonException) {
            throw ChecksumException.getChecksumInstance()
        }
        // Only data positions are written back; in the example above, positions 0, 2, 4, 6 and 8
        // receive values[0..4], and corrected error-correction codewords are dropped.
        for (index in 0 until dataCount) {
            if (mode == 0 || index % 2 == mode - 1) {
                codewords[index + start] = values[index / step].toByte()
            }
        }
        return result
    }

    fun clearPreferences() {
        synchronized(this) {
            (target as SharedPreferences).edit().clear().commit()
        }
    }

    fun lookupMapping(
        descriptor: Descriptor,
        key: SchemaKey
    ): Any? {
        // Returns null when no map exists for the descriptor or when that map has no entry for the
        // key.
        val map = (target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    fun getPlaneBuffer(): ByteBuffer =
        (target as Image.Plane).buffer

    /**
     * Always null.
     */
    fun getFallback(): CryptoSettings? = null

    override fun Z(option: c_2): H_2? =
        ConfigDefaults.getPriority(this, option)

    /**
     * The track has one event, at time 0: before it (negative times) the next event index is 0,
     * and from 0 on there is none.
     */
    override fun getNextEventIndex(timeUs: Long): Int = if (timeUs < 0L) 0 else -1

    override fun a0(option: c_2, defaultValue: Any?): Any? =
        ConfigDefaults.retrieveOrDefault(this, option, defaultValue)

    override fun apply(input: Any?): PendingResult =
        FutureUtil.immediate((target as ValueFunction).apply(input))

    fun attachListener(dispatcher: DrmEventDispatcher?) {}

    /**
     * A nullable cast, so a null target yields null.
     */
    fun getDrmException(): DrmSessionException? =
        target as DrmSessionException?

    fun putValue(key: Any?, value: Any?) {
        val table = target as HashTable
        // A non-negative result is the slot of an existing key; a negative one encodes the free
        // slot as its bit inverse, so -4 means slot 3.
        val index = table.findSlot(key)
        val isNew = index < 0
        val existing = if (isNew) null else table.values[index]
        var stored = value

        // Multimap rule: adding the same object again (by identity) stores nothing new, a
        // different value turns a single entry into a ValueSet holding both, and an existing
        // ValueSet just grows.
        if (existing != null) {
            when {
                existing is ValueSet -> {
                    existing.add(value)
                    stored = existing
                }
                existing !== value -> {
                    val set = ValueSet()
                    set.add(existing)
                    set.add(value)
                    stored = set
                }
            }
        }

        if (isNew) {
            val slot = index.inv()
            table.keys[slot] = key
            table.values[slot] = stored
            return
        }

        // An existing key whose value was null is simply overwritten.
        table.values[index] = stored
    }

    fun getPixelStride2(): Int =
        (target as Image.Plane).pixelStride

    override fun d(option: c_2): Boolean =
        ConfigDefaults.contains(this, option)

    fun getRowStride2(): Int =
        (target as Image.Plane).rowStride

    fun getDefaultUuid(): UUID =
        KnownUuids.DEFAULT

    override fun f(
        option: c_2,
        priority: H_2?
    ): Any? = ConfigDefaults.retrieveWithPriority(this, option, priority)

    fun verifyKeyAbsent() {
        // Requires j() to return an e0_2, which holds for kind 17 targets of that type and for the
        // default value.
        val config = j() as e0_2
        // Null is the default, so any stored value for this option makes the method throw.
        val absent = config.a0(u_2.q, null)
        if (absent != null) throw ClassCastException()
    }

    /**
     * Only index 0 is accepted, matching getEventCount.
     */
    override fun getEventTime(index: Int): Long {
        Checks.checkArgument(index == 0)
        return 0L
    }

    fun getVersion(): Int = 1

    /**
     * Lets a holder serve as a ValueProvider of its target, as buildGraph does with the context
     * holder.
     */
    override fun get(): Any? {
        return target
    }

    fun adjustBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as DrawContext
        val transform = drawContext.transform()
        // Insets shrink the size. For example, a 100 by 50 area with left 10, top 4, right 5 and
        // bottom 6 becomes 85 by 40, and the origin then moves by (10, 4).
        val newSize = SizeMath.packSize(
            Sizes.width(drawContext.size()) - (right + left),
            Sizes.height(drawContext.size()) - (bottom + top)
        )
        // Oversized insets throw here, before the size or transform change.
        require(Sizes.width(newSize) >= 0.0f && Sizes.height(newSize) >= 0.0f) {
            "Width and height must be greater than or equal to zero"
        }
        drawContext.resize(newSize)
        transform.translate(left, top)
    }

    fun notifyPreviewFailed() {
        // Holding the session lock while reading running and sending keeps the check and the send
        // in step with code that changes running under the same lock.
        synchronized((target as CameraSession).lock) {
            val session = target as CameraSession
            if (session.running) {
                session.handler.obtainMessage(ScannerIds.zxing_preview_failed).sendToTarget()
            }
        }
    }

    override fun j(): I_2 = when (kind) {
        // Any other kind returns the shared default e0_2.c.
        17 -> target as e0_2
        else -> e0_2.c
    }

    fun detachListener(dispatcher: DrmEventDispatcher?) {}

    fun removeValue(key: Any?, value: Any?): Boolean {
        val table = target as HashTable
        // A missing key and a key mapped to null both return false.
        val existing = table.get(key) ?: return false
        return when {
            existing is ValueSet -> {
                val removed = existing.remove(value)
                // A set emptied by the removal drops its key, so no empty sets stay in the table.
                if (removed && existing.isEmpty()) table.remove(key)
                removed
            }
            // Single values are matched with equals here, while putValue and removeMatching use
            // identity.
            existing == value -> {
                table.remove(key)
                true
            }
            else -> false
        }
    }

    override fun l(callback: OptionCallback) =
        ConfigDefaults.visit(this, callback)

    fun removeMatching(value: Any?) {
        val table = target as HashTable
        val metadata = table.metadata
        // Each metadata word holds eight one-byte slot controls.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            loop@ while (true) {
                var word = metadata[group]
                // Groups made only of empty slots are skipped
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    // For every group before the last, group - lastGroup is negative, its inverse
                    // is non-negative and the shift gives 0, so 8 slots; on the last group the
                    // difference is 0, the inverse is -1 and the shift gives 1, so 7 slots.
                    val slotCount = 8 - (((group - lastGroup).inv()) ushr 31)
                    for (slot in 0 until slotCount) {
                        // A control byte below 0x80 marks a full slot
                        if ((word and 255L) < 128L) {
                            // Slot index is group times eight plus slot; group 2, slot 3 is index
                            // 19.
                            val index = (group shl 3) + slot
                            val stored = table.values[index]
                            // A ValueSet entry is removed only once the value takes it to empty; a
                            // single value must be the same object.
                            val emptied = if (stored is ValueSet) {
                                stored.remove(value)
                                stored.isEmpty()
                            } else {
                                stored === value
                            }
                            if (emptied) {
                                table.removeValueAt(index)
                            }
                        }
                        // Shifting by one byte brings the next slot's control into the low byte.
                        word = word shr 8
                    }
                    // Only the last group has fewer than 8 slots, so this ends the scan right
                    // after it.
                    if (slotCount != 8) break@loop
                }
                if (group == lastGroup) break@loop
                group++
            }
        }
    }

    override fun log(message: String) {
        (target as NamedLogger).write(message)
    }

    /**
     * False for any name.
     */
    fun hasFeature(name: String): Boolean = false

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun rotateAround(degrees: Float, pivot: Long) {
        val transform = (target as DrawContext).transform()
        // Moving to the pivot, rotating, then moving back makes the rotation turn around the pivot
        // instead of the origin.
        transform.translate(Offsets.x(pivot), Offsets.y(pivot))
        transform.rotate(degrees)
        transform.translate(-Offsets.x(pivot), -Offsets.y(pivot))
    }

    override fun onResult(code: Int, data: Any?) {
        // Codes without a name here, such as 9, log an empty message.
        val str = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (code) {
            // For codes 6 to 8, data must be a Throwable or null, or the cast fails.
            6 -> Log.e("ProfileInstaller", str, data as Throwable?)
            7 -> Log.e("ProfileInstaller", str, data as Throwable?)
            8 -> Log.e("ProfileInstaller", str, data as Throwable?)
            else -> Log.d("ProfileInstaller", str)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    fun translateAround(x: Float, y: Float, pivot: Long) {
        val transform = (target as DrawContext).transform()
        transform.translate(Offsets.x(pivot), Offsets.y(pivot))
        // Scales about the pivot; with pivot (10, 10) and factors 2 and 2, the point (10, 10)
        // stays fixed and (11, 10) moves to (12, 10).
        transform.scale(x, y)
        transform.translate(-Offsets.x(pivot), -Offsets.y(pivot))
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        // Kind 3 only checks that the result is a Void or null, kind 15 forwards it to the
        // callback, and any other kind releases the latch as failure and cancel do.
        when (kind) {
            3 -> {
                result as Void?
            }
            15 -> (target as ResultCallback).invoke(result)
            else -> (target as CountDownLatch).countDown()
        }
    }

    override fun getCues(timeUs: Long): List<*> =
        if (timeUs >= 0L) target as List<*> else Collections.EMPTY_LIST

    fun translateBy(dx: Float, dy: Float) {
        (target as DrawContext).transform().translate(dx, dy)
    }

    override fun r(option: c_2): Any? =
        ConfigDefaults.retrieve(this, option)

    override fun s(): Set<*> =
        ConfigDefaults.listOptions(this)

    override fun getEventCount(): Int = 1

    override fun zza(): zzwe {
        val event = zzrd()
        // TYPE_THICK when ModuleCheck.isThick() is true, otherwise TYPE_THIN.
        val clientType = if (ModuleCheck.isThick()) zzra.TYPE_THICK else zzra.TYPE_THIN
        val options = target as zzrb
        event.zze(clientType)

        val readerOptions = zzrs()
        // The target options are wrapped into reader options before being attached to the event,
        // which is then turned into the returned value.
        readerOptions.zzb(options)
        event.zzh(readerOptions.zzc())
        return zzws.zzf(event)
    }
}
