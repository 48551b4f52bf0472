/*
 * Holds the referral screen's Mavericks state. On creation, an IO coroutine fills referralBenefits
 * with three fixed benefit entries. A shared-preferences listener reacts to the "isPremiumUser"
 * key. The two init blocks run in declaration order, so the listener exists before it is
 * registered, and onCleared removes it. The companion factory builds instances with ApiClient2
 * taken from the global Koin container.
 */
package org.syretec.dorsanix.features.referral

import android.content.SharedPreferences
import app.api.ApiClient2
import app.context.AppContextHolder
import app.log.LoggerHolder
import benefit.BenefitType
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.referral.data.ReferralBenefitModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import referral.ReferralState

class ReferralViewModel(
    initialState: ReferralState,
    apiService: ApiClient2
) : MavericksViewModel<ReferralState>(initialState) {

    init {
        // Runs off the main thread; Mavericks accepts setState from any thread and applies
        // reducers in order.
        viewModelScope.launch(Dispatchers.IO) {
            setState {
                // ReferralState has no loading flag; this emits the unchanged state once.
                copy()
            }
            loadReferralBenefits()
        }
    }

    /**
     * What referrals unlock, in this fixed order, with labels read from the application's
     * resources (the code's SuspendTask kind 11); on any failure the state is left unchanged.
     */
    private fun loadReferralBenefits() {
        // Resource lookups sit inside the try, so a failing context holder or missing string is
        // logged instead of thrown.
        try {
            val resources = AppContextHolder.get().resources
            val benefitList = listOf(
                ReferralBenefitModel(
                    R.drawable.access_switches,
                    resources.getString(R.string.access_certain_switches),
                    BenefitType.ACCESS_RESTRICTED_SWITCHES,
                ),
                ReferralBenefitModel(
                    R.drawable.access_blocklist,
                    resources.getString(R.string.add_apps_to_blocklist),
                    BenefitType.ADD_TO_BLOCKLIST,
                ),
                ReferralBenefitModel(
                    R.drawable.access_whitelist,
                    resources.getString(R.string.add_websites_to_whitelist),
                    BenefitType.ADD_TO_WHITELIST,
                ),
            )
            // Wrapped in Success so observers see a loaded Async value, always holding these three
            // entries.
            setState { copy(referralBenefits = Success(benefitList)) }
        } catch (e: Exception) {
            // The failure is only logged; referralBenefits keeps whatever value it had.
            LoggerHolder.error(e)
        }
    }

    /**
     * The key compare is null-safe, so a null key or any other key changes nothing.
     */
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "isPremiumUser") {
                setState {
                    copy()
                }
            }
        }

    /**
     * Must stay below preferenceListener's declaration, because Kotlin runs initializers in source
     * order and the field would still be unset.
     */
    init {
        AppSharedPrefs.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onCleared() {
        super.onCleared()
        preferenceListener?.let {
            AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(it)
        }
    }

    companion object : MavericksViewModelFactory<ReferralViewModel, ReferralState>, KoinComponent {
        override fun initialState(viewModelContext: ViewModelContext): ReferralState? = null
        override fun create(
            viewModelContext: ViewModelContext,
            state: ReferralState
        ): ReferralViewModel {
            // Lazy delegate: ApiClient2 is resolved from Koin when first read, at the constructor
            // call below.
            val apiService by inject<ApiClient2>()
            return ReferralViewModel(
                state, apiService
            )
        }

        override fun getKoin(): Koin = GlobalContext.get()
    }

}
