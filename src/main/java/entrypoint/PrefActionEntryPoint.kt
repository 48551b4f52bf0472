package entrypoint

import mainpage.MainPageCallback

/** The process-wide slot for the current main page callback (set by MainActivityPageViewModel). */
object PrefActionEntryPoint {
    @JvmStatic
    var instance: MainPageCallback? = null
}
