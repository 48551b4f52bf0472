/*
 * Loads the settings page data when the view model is created and folds the result into
 * SettingsPageState. The companion factory is how Mavericks builds the view model; it gives each
 * instance its own repository.
 */
package org.syretec.dorsanix.features.settingsPage

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import settingspage.SettingsPageRepository
import settingspage.SettingsPageState

class SettingsPageViewModel(
    initialState: SettingsPageState,
    private val settingsPageRepository: SettingsPageRepository,
) : MavericksViewModel<SettingsPageState>(initialState) {

    init {
        // Mavericks runs the block on the IO dispatcher and calls the reducer first with Loading,
        // then with Success or Fail; copy(it) passes that Async as the state's first constructor
        // parameter.
        suspend { settingsPageRepository.fetchResult() }.execute(Dispatchers.IO) { copy(it) }
    }

    companion object : MavericksViewModelFactory<SettingsPageViewModel, SettingsPageState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SettingsPageState,
        ): SettingsPageViewModel {
            val repo = SettingsPageRepository()
            return SettingsPageViewModel(state, repo)
        }
    }
}
