package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.context.AppContextHolder

/** Short on-screen messages (toasts) shown with the application context. */
object MessageHelper {
    /**
     * Shows the string resource [resId] as a short toast. Safe to call from any thread: off the
     * main thread the toast is posted to it.
     */
    @JvmStatic
    fun showMessage(resId: Int) {
        val context = AppContextHolder.appContext()
        val show = { Toast.makeText(context, resId, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
    }
}
