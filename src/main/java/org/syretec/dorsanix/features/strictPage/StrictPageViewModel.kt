/*
 * Keeps the strict page's pending actions in Mavericks state in step with PendingActionsManager.
 * The companion factory resolves ApiService through Koin for each new instance. The first init
 * block loads the current list, and a shared-preference listener reloads it on every preference
 * change. The listener is registered in a later init block and unregistered in onCleared, so it
 * lives as long as the view model.
 */
package org.syretec.dorsanix.features.strictPage
import m5.*

import android.content.SharedPreferences

import Pc.ApiService

import app.init.PendingActionsManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

import sc.StrictPageState

class StrictPageViewModel(initialState: StrictPageState, apiService: ApiService) :
    MavericksViewModel<StrictPageState>(initialState) {

    companion object : MavericksViewModelFactory<StrictPageViewModel, StrictPageState>, KoinComponent {
        override fun create(
            viewModelContext: ViewModelContext,
            state: StrictPageState
        ): StrictPageViewModel {
            val apiService: ApiService by inject()
            return StrictPageViewModel(state, apiService)
        }

        override fun initialState(viewModelContext: ViewModelContext): StrictPageState? {
            return null
        }
    }

    init {
        val pendingActions = PendingActionsManager.getPendingActions()
        setState { copy(pendingActions = pendingActions) }
    }
    /**
     * The changed key is ignored, so any preference write reloads the whole list.
     */
    private val sharedPrefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        // Reload the pending actions whenever a preference changes
        val freshList = PendingActionsManager.getPendingActions()
        setState { copy(pendingActions = freshList) }
    }

    /**
     * This block must stay below the listener's declaration, because Kotlin runs property
     * initializers and init blocks in textual order and the field is not yet set before that
     * point.
     */
    init {
        // Register for preference changes when the ViewModel is created
        AppSharedPrefs.registerOnSharedPreferenceChangeListener(sharedPrefsListener)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregister from preference changes when the ViewModel is destroyed
        sharedPrefsListener?.let {
            AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(it)
        }
    }
}
