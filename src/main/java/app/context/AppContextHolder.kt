package app.context

import android.content.Context
import org.syretec.dorsanix.core.DorsaNixApp

/** The application context, under each of the names the code reads it by. */
object AppContextHolder {
    @JvmStatic
    fun appContext(): Context = DorsaNixApp.instance.applicationContext

    @JvmStatic
    fun getContext(): Context = appContext()

    @JvmStatic
    fun get(): Context = appContext()

    @JvmStatic
    fun context(): Context = appContext()

    @JvmStatic
    fun getAppContext(): Context = appContext()
}
