package org.syretec.dorsanix.features.calsaRoWindow
import m5.*

import Ia.e_2
import calsaro.CalsaRoWindowState
import m5.B_2
import m5.q_2
import m5.r_2
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.data.database.core.DatabaseProvider

class CalsaRoWindowViewModel(initialState: CalsaRoWindowState) :
    q_2<CalsaRoWindowState>(initialState) {

    init {
        // The block is empty and the reducer returns this, so the state stays unchanged.
        suspend {
        }.b(e_2.c) { this }
    }

    /**
     * Loads the blocklist's websites, which a custom URL may not be (ActionLambda 6), into
     * blocklistWebsites: when the address page opens and after a URL is saved.
     */
    fun loadBlocklist() = suspend {
        DatabaseProvider.getDatabase().addedWebsitesDao().getAll().map { it.website }
    }.b(e_2.c) { copy(blocklistWebsites = it) }

    fun showMessage(message: String){
        c.a { copy(customMessage = message) }
    }

    fun submitUrl(url: String){
        c.a { copy(customUrl = url) }
    }

    /**
     * Written from its caller (UiClickAction's wallpaper kind): it exists nowhere in the tree.
     * Stores the picked wallpaper's address, which the block window loads, and shows it as the
     * selected one; [id] names the picked item only.
     */
    fun saveWallpaper(id: String, imageUrl: String) {
        AppSharedPrefs.CUSTOM_WALLPAPER = imageUrl
        c.a { copy(selectedWallpaper = imageUrl) }
    }


    /** Written from its caller (the wallpaper picker's switch): the custom wallpaper on or off. */
    fun setCustomWallpaperActive(active: Boolean) {
        AppSharedPrefs.CUSTOM_WALLPAPER_ACTIVE = active
    }

    companion object :
        r_2<CalsaRoWindowViewModel, CalsaRoWindowState> {

        override fun create(
            viewModelContext: B_2,
            state: CalsaRoWindowState
        ): CalsaRoWindowViewModel {
            return CalsaRoWindowViewModel(
                initialState = state
            )
        }
    }
}
