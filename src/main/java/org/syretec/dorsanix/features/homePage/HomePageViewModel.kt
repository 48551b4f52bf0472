/*
 * Drives the home page screen state with Mavericks. Construction registers a preference listener,
 * copies each blocking and customization flag from AppSharedPrefs into state through indexed
 * reducer objects, then starts two background jobs on the IO dispatcher. The companion factory
 * resolves the API client and the schedule locator from the hosting activity before building the
 * ViewModel. runIfSignedIn launches a background action only when a signed-in user with a uid
 * exists, and onCleared removes the listener.
 */
package org.syretec.dorsanix.features.homePage

import app.api.ApiClient2
import auth.AuthHolder
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import app.homepage.state.DependencyProvider
import app.homepage.state.HomePageContinuation
import homepage.HomePageState
import app.homepage.state.HomePageStateUpdate
import app.homepage.state.PrefChangeListener
import app.homepage.state.StateUpdater
import app.homepage.state.SuspendActionContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import schedule.ServiceLocator

class HomePageViewModel(
    initialState: HomePageState,
    internal val apiService: ApiClient2,
    private val scheduleSessionRepository: ServiceLocator,
) : MavericksViewModel<HomePageState>(initialState) {

    /**
     * Held in a field so the same instance registered in init can be unregistered in onCleared.
     */
    private val prefsChangeListener = PrefChangeListener(this, 0)

    init {
        with(AppSharedPrefs) {
            // Registering before the snapshot below means a preference changed during seeding
            // still reaches the listener.
            registerOnSharedPreferenceChangeListener(prefsChangeListener)
            // The first argument selects which state flag the reducer updates.
            setState(HomePageStateUpdate(1, FAMILY_FILTER))
            setState(HomePageStateUpdate(5, ADULT_FILTER))
            setState(HomePageStateUpdate(14, SOCIAL_MEDIA_FILTER))
            setState(HomePageStateUpdate(8, AI_APPS_FILTER))
            setState(HomePageStateUpdate(13, GAMBLING_FILTER))
            setState(HomePageStateUpdate(9, BLOCK_UNSUPPORTED_BROWSER_STATUS))
            setState(HomePageStateUpdate(2, BLOCK_IN_APP_BROWSER))
            setState(HomePageStateUpdate(4, PREVENT_UNINSTALL))
            setState(HomePageStateUpdate(10, BLOCK_IMAGE_SEARCH))
            setState(HomePageStateUpdate(7, BLOCK_VIDEO_SEARCH))
            // One flag covers both curtain modes: it is true when either preference is on.
            setState(HomePageStateUpdate(15, WEB_CURTAIN || WEB_CURTAIN_WITH_APPS))
            setState(HomePageStateUpdate(16, ENTERTAINMENT_FILTER))
            setState(HomePageStateUpdate(0, SHOPPING_FILTER))
            setState(HomePageStateUpdate(18, BLOCK_YT_SHORTS))
            setState(HomePageStateUpdate(6, BLOCK_INSTA_REELS))
            setState(HomePageStateUpdate(3, BLOCK_INSTA_SEARCH))
            setState(HomePageStateUpdate(11, BLOCK_SNAPCHAT_STORIES))
            // StateUpdater takes the value first and its index second, the reverse of
            // HomePageStateUpdate.
            setState(StateUpdater(CUSTOM_BLOCK_MESSAGE, 0))
            setState(StateUpdater(CUSTOM_BLOCK_URL, 1))
            setState(HomePageStateUpdate(12, CUSTOM_WALLPAPER_ACTIVE))
            setState(HomePageStateUpdate(17, IS_PATTERN_LOCK_ENABLED))
        }
        // Both jobs use the same continuation type and differ only in the trailing index; they run
        // concurrently on IO, and nothing orders which finishes first.
        viewModelScope.launch(Dispatchers.IO, block = HomePageContinuation(this, null, 0))
        viewModelScope.launch(Dispatchers.IO, block = HomePageContinuation(this, null, 1))
    }

    companion object : MavericksViewModelFactory<HomePageViewModel, HomePageState> {

        /**
         * Reading value runs the provider on first access; a provider returning another type fails
         * here with ClassCastException.
         */
        private fun resolveApiService(lazy: Lazy<Any>): ApiClient2 {
            return lazy.value as ApiClient2
        }

        private fun resolveScheduleRepository(lazy: Lazy<Any>): ServiceLocator {
            return lazy.value as ServiceLocator
        }

        /**
         * Each dependency is wrapped in a synchronized lazy but read at once by its resolver, so
         * both exist before the ViewModel is built.
         */
        override fun create(viewModelContext: ViewModelContext, state: HomePageState): HomePageViewModel {
            val apiService =
                resolveApiService(lazy(
                    LazyThreadSafetyMode.SYNCHRONIZED,
                    DependencyProvider(viewModelContext.activity, 0)
                ))

            val scheduleSessionRepository =
                resolveScheduleRepository(lazy(
                    LazyThreadSafetyMode.SYNCHRONIZED,
                    DependencyProvider(viewModelContext.activity, 1)
                ))

            return HomePageViewModel(
                initialState = state,
                apiService = apiService,
                scheduleSessionRepository = scheduleSessionRepository
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        prefsChangeListener.let { AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(it) }
    }

    fun runIfSignedIn(
        target: String,
        enabled: Boolean
    ) {
        // Reuses the cached auth instance; otherwise a failing getInstance becomes null, which is
        // cached too, so the next call tries again.
        val user =
            AuthHolder.instance
                ?: runCatching { FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
                    .getOrNull()
                    .also { AuthHolder.instance = it }
        // Returns without launching anything when auth, the current user or its uid is null.
        if (user?.currentUser?.uid == null) return

        viewModelScope.launch(
            Dispatchers.IO,
            block = SuspendActionContinuation(this, target, enabled, null, 0)
        )
    }
}
