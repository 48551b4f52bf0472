/*
 * Groups independent image-loading helpers in an object whose only state is fixed when the class
 * is initialised. That state is the bitmap configs chosen by API level and one shared empty header
 * set. The other helpers take what they need as arguments, except requestManagerOf, which keeps
 * one manager per ImageView in the view's tag and locks on the view while creating it.
 */
package app.image

import S4.s_2
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.ImageView
import java.io.Closeable
import kotlin.NoWhenBranchMatchedException
import okhttp3.Headers

object ImageUtils {
    /**
     * Set once in init, with ARGB_8888 always first, so the array is never empty.
     */
    val bitmapConfigs: Array<Bitmap.Config>
    val defaultBitmapConfig: Bitmap.Config
    val defaultHeaders: Headers

    init {
        val configs: Array<Bitmap.Config>
        // From API 26 the second config and the default both come from X0.a_2; below that,
        // ARGB_8888 is the only choice.
        if (Build.VERSION.SDK_INT >= 26) {
            configs = arrayOf(Bitmap.Config.ARGB_8888, X0.a_2.a())
            defaultBitmapConfig = X0.a_2.d()
        } else {
            configs = arrayOf(Bitmap.Config.ARGB_8888)
            defaultBitmapConfig = Bitmap.Config.ARGB_8888
        }
        bitmapConfigs = configs
        defaultHeaders = Headers.Builder().build()
    }

    /**
     * Runtime exceptions from close reach the caller; any other Exception is dropped.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
        }
    }

    fun getMimeTypeFromUrl(fileExtension: MimeTypeMap, url: String?): String? {
        // A null url, or one rejected by ya.j.A0, gives null without consulting the map; the map
        // lookup itself may also return null.
        if (url != null && !ya.j.A0(url)) {
            val pre = ya.j.T0(ya.j.T0(url, '#'), '?')
            return fileExtension.getMimeTypeFromExtension(
                ya.j.Q0(
                    '.',
                    ya.j.Q0('/', pre, pre),
                    "",
                )
            )
        }
        return null
    }

    fun requestManagerOf(view: ImageView): s_2 {
        val inserted = view.getTag(I4.a_2.coil_request_manager) as? s_2
        return inserted ?: synchronized(view) {
            // Checked again under the lock so only one manager is attached
            var existing: s_2? = view.getTag(I4.a_2.coil_request_manager) as? s_2
            if (existing == null) {
                existing = s_2(view)
                // The manager is registered for attach-state callbacks before it is stored in the
                // tag, and both steps happen inside the lock.
                view.addOnAttachStateChangeListener(existing)
                view.setTag(I4.a_2.coil_request_manager, existing)
            }
            existing
        }
    }

    fun isAndroidAssetUri(uri: Uri): Boolean {
        // A null scheme fails the first comparison, so such URIs give false.
        return uri.getScheme() == "file" && ca.n_2.b0(uri.getPathSegments()) == "android_asset"
    }

    fun resolveSizeOrDefault(size: F.j, scale: T4.g): Int {
        // A T4.a_2 size returns its h field; otherwise scale's switch-table slot 1 gives
        // Int.MIN_VALUE, slot 2 gives Int.MAX_VALUE, and any other slot throws.
        return if (size is T4.a_2) size.h else when (e_2.`$SwitchMap$T4$g`[scale.ordinal]) {
            1 -> Int.MIN_VALUE
            2 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
