package toast

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

// Written from its callers (ComposeUtils.createToast, which wraps the context in it on API 25
// only): it exists nowhere in the tree. On API 25 a toast whose window token is already gone makes
// WindowManager.addView throw BadTokenException inside the toast's own handler; the toast reaches
// the window manager through its view's application context, so this context hands out an
// application context whose window manager drops that exception (the toast is then not shown).
class SafeToastContext(base: Context) : ContextWrapper(base) {

    override fun getApplicationContext(): Context = SafeApplicationContext(baseContext.applicationContext)

    private class SafeApplicationContext(base: Context) : ContextWrapper(base) {
        override fun getSystemService(name: String): Any? {
            val service = super.getSystemService(name)
            return if (name == Context.WINDOW_SERVICE && service is WindowManager) SafeWindowManager(service) else service
        }
    }

    private class SafeWindowManager(private val base: WindowManager) : WindowManager by base {
        override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
            try {
                base.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                // The toast's window token expired before it could be shown.
            }
        }
    }
}
