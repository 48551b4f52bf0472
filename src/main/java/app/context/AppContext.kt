package app.context

import android.content.Context

/** The application context, and the flag set when a block-window offer was clicked. */
object AppContext {
    @JvmField
    var offerClicked = false

    @JvmStatic
    fun get(): Context = AppContextHolder.appContext()

    @JvmStatic
    fun requireContext(): Context = get()

    @JvmStatic
    fun getContext(): Context = get()

    @JvmStatic
    fun context(): Context = get()

    @JvmStatic
    fun applicationContext(): Context = get()
}
