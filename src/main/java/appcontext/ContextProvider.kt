/*
 * Returns the application context that app.context.AppContextHolder holds, as a static call.
 */
package appcontext

import android.content.Context
import app.context.AppContextHolder

object ContextProvider {
    /**
     * JvmStatic lets Java call ContextProvider.getContext() without going through INSTANCE.
     */
    @JvmStatic
    fun getContext(): Context = AppContextHolder.appContext()
}
