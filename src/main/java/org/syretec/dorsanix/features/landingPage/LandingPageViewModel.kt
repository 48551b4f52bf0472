/*
 * Manages the landing page state. On construction it registers a shared-preference listener and
 * starts the premium status load. selectNavItem turns a chosen nav target into an action. The
 * override of c() removes the listener, so registering and removing it pair up over the view
 * model's life.
 */
package org.syretec.dorsanix.features.landingPage
import m5.*

import app.actions.DefinitionInvoker
import kotlinx.coroutines.Dispatchers
import landing.LandingPageRepository
import landing.LandingPageState
import landing.PremiumStatusAction
import landing.SelectNavItemAction
import m5.B_2
import m5.q_2
import m5.r_2
import navigation.HomeNavTarget
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import app.homepage.state.PrefChangeListener

class LandingPageViewModel (initialState: LandingPageState,
                            val landingPageRepository: LandingPageRepository
) : q_2<LandingPageState>(initialState) {

    /**
     * Keeping this instance lets c() unregister the same object that init registered.
     */
    val preferenceListener = PrefChangeListener(this, 1)

    init {
        AppSharedPrefs.registerOnSharedPreferenceChangeListener(preferenceListener)
        // Runs the suspend block on the IO dispatcher and reduces its result into the state
        q_2.b(this, PremiumStatusAction(this, null, 0), Dispatchers.IO, DefinitionInvoker(10))

    }

    fun selectNavItem(selectedNavItem: HomeNavTarget) {
        // runCatching swallows any exception from building or passing on the action, so callers
        // get no signal that it failed.
        runCatching {
            val action = SelectNavItemAction(selectedNavItem, 0)
            c.a(action)
        }
    }

    override fun c() {
        super.c()
        preferenceListener?.let { preference ->
            AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(preference)
        }
    }
    companion object : r_2<LandingPageViewModel,LandingPageState> {

        override fun initialState(viewModelContext: B_2): LandingPageState? {
            return null
        }
        /**
         * Each call builds a fresh LandingPageRepository, so no two view models share one.
         */
        override fun create(viewModelContext: B_2, state: LandingPageState): LandingPageViewModel? {
            val securityPermissionRepository = LandingPageRepository()
            return LandingPageViewModel(state, securityPermissionRepository)
        }

    }

}
