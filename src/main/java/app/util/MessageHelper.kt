package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.context.AppContextHolder

/** Short on-screen messages (toasts) shown with the application context. */
object MessageHelper {
    /**
     * Shows [message] as a short toast. Safe to call from any thread: off the main thread the
     * toast is posted to it.
     */
    @JvmStatic
    fun showMessage(message: String) {
        val show = { Toast.makeText(AppContextHolder.appContext(), message, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
    }

    /** Shows the string resource [resId] as a short toast. */
    @JvmStatic
    fun showMessage(resId: Int) = showMessage(AppContextHolder.appContext().getString(resId))
}
