package app.util

import app.context.AppContextHolder

/** Store pages; [value] is the page's URL. APP_PLAY_STORE is this app's own store page. */
enum class PlayStoreUrl {
    APP_PLAY_STORE;

    val value: String
        get() = "https://play.google.com/store/apps/details?id=" + AppContextHolder.appContext().packageName
}
