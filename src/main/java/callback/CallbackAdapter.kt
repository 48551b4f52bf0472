/*
 * Implements many callback interfaces in one class: each callback casts the stored target to the
 * type it expects and, where several behaviours share a method, picks one by kind. execute runs
 * transactional SQLite maintenance on an event store, b forwards or discards camera images, c
 * sends a gzip JSON POST and maps the outcome to a status result, and then turns a Task's Bundle
 * into a registration string or an IOException. Every target cast is unchecked, so an adapter
 * whose target does not match the kind routed to it fails with ClassCastException at call time.
 */
package callback
import E0.*
import Ba.*
import D4.*
import O0.*
import B9.c

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat

import C.E_2
import C.c0_2
import C.l0_2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory

import org.syretec.dorsanix.R
import org.syretec.dorsanix.core.DorsaNixApp

// Helper class to adapt lambda functions to Java SAM interfaces; `kind` selects the behaviour
class CallbackAdapter(val target: Any, val kind: Int) : E_2,
    androidx.camera.core.impl.T_2,
    f.a_2,
    M5.a_2,
    Q1.j,
    OnSuccessListener<Any?>,
    Z2.c_2,
    G.a_2,
    r.a_2,
    a3.l_2,
    OnCompleteListener<Any?>,
    EventListener.Factory,
    Continuation<Any?, Any?> {

    /**
     * Each database branch opens its own transaction and ends it in finally, so an exception rolls
     * the work back instead of leaving the transaction open; only a branch that reaches
     * setTransactionSuccessful commits.
     */
    override fun execute(): Any? {
        return when (kind) {
            // Reads every row of log_event_dropped through collector, which holds the shared
            // hashMap and builder, inside one transaction so the read sees a single consistent
            // state; the value produced by A is returned.
            5 -> {
                val fixDatabaseForBugInReader = (target as L5.c_2) as L5.h_2
                val metricRegistry = H5.a_2.e
                val builder = D4.i_2()
                builder.a = null
                builder.b = ArrayList<Any?>()
                builder.c = null
                builder.d = ""
                val hashMap = HashMap<Any?, Any?>()
                val readableDatabase = fixDatabaseForBugInReader.a()
                readableDatabase.beginTransaction()
                val collector = J5.b_2(
                    fixDatabaseForBugInReader,
                    hashMap,
                    builder,
                    3
                )
                try {
                    val metrics = L5.h_2.A(readableDatabase.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    ), collector) as H5.a_2
                    readableDatabase.setTransactionSuccessful()
                    metrics
                } finally {
                    readableDatabase.endTransaction()
                }
            }

            // Expires old events: the cutoff is eventStore.b.h() minus eventStore.d.d, e.g. 10000
            // - 3000 = 7000, so a row at 6999 is counted and deleted while one at 7000 stays.
            // Counting and deleting in one transaction keeps the per-transport counts passed to r
            // equal to the rows removed; the deleted row count is returned.
            6 -> {
                val eventStore = (target as L5.d_2) as L5.h_2
                val now = eventStore.b.h()
                val longValue = now - eventStore.d.d
                val readableDatabase2 = eventStore.a()
                readableDatabase2.beginTransaction()
                try {
                    val hashMap2 = arrayOf(longValue.toString())
                    readableDatabase2.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        hashMap2
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val i = cursor.getInt(0)
                            val string = cursor.getString(1)
                            eventStore.r(i, H5.c_2.MESSAGE_TOO_OLD, string)
                        }
                    }
                    val iDelete = readableDatabase2.delete(
                        "events",
                        "timestamp_ms < ?",
                        hashMap2
                    )
                    readableDatabase2.setTransactionSuccessful()
                    Integer.valueOf(iDelete)
                } finally {
                    readableDatabase2.endTransaction()
                }
            }

            // Clears the dropped-event rows and stores the current clock value as
            // last_metrics_upload_ms; the two statements commit together or not at all.
            7 -> {
                val eventStore = ((target as D5.t_2).i as L5.c_2) as L5.h_2
                val readableDatabase3 = eventStore.a()
                readableDatabase3.beginTransaction()
                try {
                    readableDatabase3.compileStatement("DELETE FROM log_event_dropped").execute()
                    readableDatabase3.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.b.h()
                    ).execute()
                    readableDatabase3.setTransactionSuccessful()
                } finally {
                    readableDatabase3.endTransaction()
                }
                null
            }

            else -> {
                // For each transport context returned by n on the store, calls l on initializer.c
                // with 1 and false, then returns null as kind 7 does.
                val initializer = target as D4.i_2
                for (transportContext in ((initializer.b as L5.d_2) as L5.h_2).n(
                    A7.a_2(25)
                ) as Iterable<E5.j>) {
                    (initializer.c as jb.c_2).l(transportContext, 1, false)
                }
                null
            }
        }
    }

    override fun a(
        timestamp: Long,
        buffer: Z2.p_2
    ) {
        r3.a_2.d(
            timestamp,
            buffer,
            (target as B9.d_2).c as Array<r3.D_2>
        )
    }

    /**
     * kind 1 counts the image and hands the reader to the owner, kind 3 drains it, and any other
     * kind queues the next image on forwarder.b under a lock.
     */
    override fun b(imageReader: androidx.camera.core.impl.U_2) {
        when (kind) {
            1 -> {
                handleImage(imageReader)
            }
            // Acquires any pending image and closes it at once, so a stray image is released
            // rather than held; an IllegalStateException from acquiring or closing is ignored.
            3 -> {
                try {
                    val closeable: AutoCloseable? = imageReader.a()
                    if (closeable != null) {
                        r5.a_2.i()
                        z7.v0_2.b0(
                            "CaptureNode",
                            "Discarding ImageProxy which was inadvertently acquired: $closeable"
                        )
                        closeable.close()
                    }
                } catch (_: IllegalStateException) {
                }
            }
            else -> {
                val forwarder = target as S.a_2
                // The d check and the queueing both run while forwarder.a is held, so no image is
                // queued while d reads true inside the lock.
                synchronized(forwarder.a) {
                    if (!forwarder.d) {
                        val y = imageReader.W() ?: return
                        val image = y.R()

                        // A proxy without an underlying image is closed here, because nothing else
                        // takes ownership of it.
                        if (image == null) {
                            y.close()
                            return
                        }
                        // -1 marks no override: the stored timestamp h replaces the image's own
                        // only when g is set and h holds some other value.
                        if (forwarder.g && forwarder.h != -1L) {
                            image.setTimestamp(forwarder.h)
                        }
                        forwarder.b.queueInputImage(image)
                    }
                }
            }
        }
    }

    /**
     * Posts the request body as gzip-compressed JSON and returns C5.b_2(code, redirect URL, third
     * value). A failed write gives 500 or 400 without reading any response, 301/302/307 give the
     * Location URL, 200 gives the value decoded from the body, and any other code gives only the
     * code. An IOException from getResponseCode itself is not caught and propagates.
     */
    @Throws(IOException::class)
    fun c(request: D4.t_2): C5.b_2 {
        val backend = target as C5.c_2
        val url = request.a as URL
        val s = wa.x_2.F("CctTransportBackend")
        if (Log.isLoggable(s, 4)) {
            Log.i(s, String.format("Making request to: %s", url))
        }
        val httpURLConnection = url.openConnection() as HttpURLConnection
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(backend.g)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed, so the caller receives the 3xx code together with its
        // Location.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty(
            "User-Agent",
            "datatransport/3.3.0 android/"
        )
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c as String?
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // ConnectException and UnknownHostException are IOException subclasses, so they must be
        // caught before the general IOException handler to map to 500 rather than 400.
        try {
            // The nested use blocks close the gzip stream first, which writes the gzip trailer,
            // and then the connection's output stream.
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val dataEncoder = backend.a
                    val body = request.b as D5.n_2
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val encoderConfig = dataEncoder.a as N7.d_2
                    val jsonContext = N7.e_2(
                        writer,
                        encoderConfig.a,
                        encoderConfig.b,
                        encoderConfig.c,
                        encoderConfig.d
                    )
                    jsonContext.a(body)
                    jsonContext.c()
                    jsonContext.b.flush()
                }
            }
        } catch (e: ConnectException) {
            wa.x_2.A(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return C5.b_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            wa.x_2.A(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return C5.b_2(500, null, 0L)
        } catch (e: EncodingException) {
            wa.x_2.A(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return C5.b_2(400, null, 0L)
        } catch (e: IOException) {
            wa.x_2.A(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return C5.b_2(400, null, 0L)
        }

        val responseCode = httpURLConnection.getResponseCode()
        val s1 = wa.x_2.F("CctTransportBackend")
        if (Log.isLoggable(s1, 4)) {
            Log.i(s1, String.format("Status Code: %d", Integer.valueOf(responseCode)))
        }
        val headerField = httpURLConnection.getHeaderField("Content-Type")
        val str = "CctTransportBackend"
        wa.x_2.y(headerField, str, "Content-Type: %s")
        wa.x_2.y(
            httpURLConnection.getHeaderField("Content-Encoding"),
            str,
            "Content-Encoding: %s"
        )
        // Example: 302 skips this block and returns the Location header as a URL, 404 returns
        // (404, null, 0), and only 200 reads the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return C5.b_2(responseCode, null, 0L)
            }
            val inputStream = httpURLConnection.getInputStream()
            return inputStream.use {
                // The body is unzipped only when the server declares gzip Content-Encoding;
                // otherwise it is read as is.
                val stream1: InputStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream1.use {
                    val bufferedReader = BufferedReader(InputStreamReader(stream1))
                    C5.b_2(responseCode, null, D5.w_2.a(bufferedReader).a)
                }
            }
        }
        val headerField2 = httpURLConnection.getHeaderField("Location")
        return C5.b_2(
            responseCode,
            URL(headerField2),
            0L
        )
    }

    /**
     * kinds 10, 11 and 19 store the completer in a field of the target and return a fixed string;
     * any other kind ties the completer to a Deferred.
     */
    override fun P(completer: Q1.i_2): Any? {
        return when (kind) {
            10 -> {
                (target as L.k_2).p = completer
                "SettableFuture hashCode: ${target.hashCode()}"
            }
            11 -> {
                (target as L.m_2).Q_3 = completer
                "SurfaceOutputImpl close future complete"
            }
            19 -> {
                (target as U.v_2).k.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            else -> {
                // invokeOnCompletion also runs the handler right away when the deferred has
                // already completed at registration.
                val deferred = target as Ba.M_2
                deferred.invokeOnCompletion(
                    C2.h_2(
                        12,
                        completer,
                        deferred
                    )
                )
                "Deferred.asListenableFuture"
            }
        }
    }

    /**
     * asFactory returns a factory that hands the same listener instance to every call, so events
     * from all calls reach one shared listener.
     */
    override fun create(call: Call): EventListener =
        (target as EventListener).asFactory().create(call)

    // Removes the first occurrence of the observer from the registered list
    fun d() {
        val pe = target as Function2<*, *, *>
        // The list is copied rather than edited in place, and the copy is assigned under O0.n_2.b,
        // so code still iterating the old list never sees it change. Example: [a, pe, b, pe]
        // becomes [a, b, pe]; if pe is absent, the copy equals the original.
        synchronized(O0.n_2.b) {
            val currentListener = O0.n_2.g as Iterable<*>
            val destination = ArrayList<Any?>(if (currentListener is Collection<*>) currentListener.size else 10)
            var skipped = false

            for (item in currentListener) {
                val shouldRemove = !skipped && item == pe
                if (shouldRemove) {
                    skipped = true
                } else {
                    destination.add(item)
                }
            }
            O0.n_2.g = destination
        }
    }

    override fun e(result: Any?) {
        when (kind) {
            // On API 33 and above this returns early unless POST_NOTIFICATIONS is granted;
            // checkSelfPermission returns 0 for granted.
            4 -> {
                val isGranted = result as Boolean
                val mainActivity = target as android.app.Activity
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(
                            DorsaNixApp.instance,
                            "android.permission.POST_NOTIFICATIONS"
                        ) != 0
                    ) {
                        return
                    }
                }

                mainActivity.getString(R.string.success)
            }
            else -> {
                ((target as E0.d0_2<Any?>).value as (Any?) -> Any?).invoke(result)
            }
        }
    }

    /**
     * apply and applyFunction call the same target function and differ only in the type the result
     * is cast to; a result of another type throws ClassCastException.
     */
    override fun apply(param: Any?): W6.e_2 {
        val async = (target as C0.k_2).invoke(param) as W6.e_2
        return async
    }

    fun applyFunction(param: Any?): Any? {
        val async = (target as C0.k_2).invoke(param) as T.d_2
        return async
    }

    override fun f(image: l0_2) {
        (target as L3.b_2).f(image)
    }

    /**
     * kind 22 closes the target, 25 passes the Intent to Z7.z_2.b, 26 completes the target's b
     * with null, and any other kind cancels the ScheduledFuture without interrupting a task that
     * is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            22 -> (target as l0_2).close()
            25 -> Z7.z_2.b(target as Intent)
            26 -> (target as Z7.B_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun accept(param: Any?) {
        (target as S6.H_2).a(param as O3.a_2)
    }

    override fun onSuccess(param: Any?) {
        when (kind) {
            12 -> (target as Function1<Any?, Any?>).invoke(param)
            else -> (target as Xb.p_2).invoke(param)
        }
    }

    /**
     * getResult(IOException::class.java) rethrows an IOException that failed the task unchanged.
     * Keys are checked in the order registration_id, unregistered, error. For example, a Bundle
     * holding both registration_id and error returns the id; error "RST" becomes
     * INSTANCE_ID_RESET; any other error string becomes the exception message.
     */
    override fun then(task: Task<Any?>): Any? {
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        val string = result.getString("registration_id")
        if (string != null) {
            return string
        }
        val string2 = result.getString("unregistered")
        if (string2 != null) {
            return string2
        }
        val string3 = result.getString("error")
        if ("RST" == string3) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (string3 != null) {
            throw IOException(string3)
        }
        // A Bundle with none of the three keys is logged with a stack trace and ends as
        // SERVICE_NOT_AVAILABLE, the same outcome as a null Bundle.
        Log.w("FirebaseMessaging", "Unexpected response: " + result, Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * owner.c is incremented while owner.a is held, before the reader is handed to owner.h.
     */
    private fun handleImage(imageReader: androidx.camera.core.impl.U_2) {
        val owner = target as c0_2
        synchronized(owner.a) { owner.c++ }
        owner.h(imageReader)
    }

}
