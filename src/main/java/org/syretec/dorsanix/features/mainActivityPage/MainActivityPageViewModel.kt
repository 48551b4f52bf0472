/*
 * Backs the main activity's page with a Mavericks view model whose state is MainActivityPageState.
 * Construction starts everything at once: it reads the signed-in Firebase user, fans out account,
 * sync and load tasks on Dispatchers.IO, seeds the state through a series of reducers and
 * registers a shared-preferences listener that onCleared later removes. The public methods are the
 * page's entry points for adding and removing websites and apps on the block and white lists,
 * asking for the feedback or premium prompt and refreshing user data; each hands its work to an
 * action object run in viewModelScope. The file-level firebaseAuth() keeps one FirebaseAuth in
 * AuthHolder for every caller, and the companion builds the view model from database DAOs and a
 * Koin-injected ApiClient2.
 */
package org.syretec.dorsanix.features.mainActivityPage

import analytics.DbUtil
import app.api.ApiClient2
import appcontext.AppContext
import auth.AuthHolder
import blockcount.BlockWebsitesCountDao
import blockedapps.BlockedAppDao
import blocker.util.BlockerUtils
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.google.firebase.auth.FirebaseAuth
import common.AccountSyncTask
import common.StateReducer
import database.DatabaseProvider
import db.AddedWebsiteDao
import entrypoint.PrefActionEntryPoint
import familyfilter.FamilyFilter
import app.ui.common.ScreenHelpers
import app.homepage.state.HomePageStateUpdate
import app.homepage.state.PrefChangeListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.actions.DefinitionInvoker
import app.actions.SuspendActionLambda
import app.pageactions.ActionSuspendLambda
import mainpage.FocusSessionUsageTask
import app.mainactivity.actions.MainActivityActionLambda
import app.mainactivity.actions.MainActivityPageState
import mainpage.MainPageCallback
import app.mainactivity.actions.MainScreenAction
import app.mainactivity.actions.MainViewModelLoadLambda
import app.mainactivity.actions.UserDataSyncCoroutine
import navigation.HomeNavTarget
import org.syretec.dorsanix.data.models.ForceSwitches
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.strictPage.data.ForceRemoveBuddySwitch
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import premium.BottomNavReducer
import premium.PremiumPromptRequest
import store.ActionDispatcher
import sync.UserRequestCoroutine
import whitelistedapps.WhitelistedAppDao
import whitelistsites.WhitelistWebsiteDao

// --- Constants ---
private const val DEFAULT_COUNT = 0

// Lazily creates the shared FirebaseAuth instance and returns it, or null if it can't be created
private fun firebaseAuth(): FirebaseAuth? {
    // The instance is cached in AuthHolder, so only the first successful call reaches
    // FirebaseAuth.getInstance(); later callers, here or elsewhere reading AuthHolder, get the
    // same object.
    if (AuthHolder.firebaseAuth == null) {
        // A failure from getInstance() is dropped and leaves the holder null, so the next call
        // tries again and every caller must handle a null result.
        runCatching {
            AuthHolder.firebaseAuth = FirebaseAuth.getInstance()
        }
    }
    return AuthHolder.firebaseAuth
}

/**
 * The DAOs are nullable and the methods reach them with safe calls, so a null DAO turns a lookup
 * into an empty result instead of a crash; create() passes whatever DatabaseProvider returns.
 */
class MainActivityPageViewModel(
    initialState: MainActivityPageState,
    val addedWebsitesDb: AddedWebsiteDao?,
    val blockWebsitesCountDb: BlockWebsitesCountDao?,
    val addedWhitelistWebsitesDb: WhitelistWebsiteDao?,
    val blockedAppsDb: BlockedAppDao?,
    val whitelistedAppsDb: WhitelistedAppDao?,
    val apiService: ApiClient2,
) : MavericksViewModel<MainActivityPageState>(initialState) {

    /**
     * Kept so onCleared can unregister the very listener object init registered; it is assigned
     * once, in init.
     */
    private val prefsChangeListener: PrefChangeListener?

    /** setState for this view model's helper classes (setState itself is protected). */
    @JvmField
    val dispatcher: ActionDispatcher<MainActivityPageState> = ActionDispatcher(this)

    /**
     * Calls here run synchronously in the constructor, while each launched task runs on
     * Dispatchers.IO with no ordering between them.
     */
    init {
        // Passing false means the premium prompt is not forced here; it appears only when the
        // trial-expired check asks for it.
        checkFeedbackPrompt(false)
        // Runs on the constructing thread and returns early unless a current user exists and its
        // b0() is false.
        updateUserProfile()
        fetchUserDetails()
        // The premium sync at start (AccountSyncTask 11: the backend profile, then the store's
        // entitlement when the profile has no active premium).
        refreshUserProfile()

        // Signed-in, non-anonymous user syncs
        firebaseAuth()?.currentUser?.uid?.let { uid ->
            val user = firebaseAuth()?.currentUser
            // The sync launches only when b0() on the current user is false; currentUser is read
            // again here, so a user that is gone by this second read still passes the null test.
            if (user == null || !user.b0()) {
                // The last argument picks the work UserDataSyncCoroutine does; the four blocks
                // differ only in that value (1, 2, 0, 3), and each rechecks the user on its own.
                viewModelScope.launch(Dispatchers.IO, block = UserDataSyncCoroutine(this, uid, null, 1))
            }
        }

        firebaseAuth()?.currentUser?.uid?.let { uid ->
            val user = firebaseAuth()?.currentUser
            if (user == null || !user.b0()) {
                viewModelScope.launch(Dispatchers.IO, block = UserDataSyncCoroutine(this, uid, null, 2))
            }
        }

        firebaseAuth()?.currentUser?.uid?.let { uid ->
            val user = firebaseAuth()?.currentUser
            if (user == null || !user.b0()) {
                viewModelScope.launch(Dispatchers.IO, block = UserDataSyncCoroutine(this, uid, null, 0))
            }
        }

        firebaseAuth()?.currentUser?.uid?.let { uid ->
            val user = firebaseAuth()?.currentUser
            if (user == null || !user.b0()) {
                viewModelScope.launch(Dispatchers.IO, block = UserDataSyncCoroutine(this, uid, null, 3))
            }
        }

        // MainScreenAction is invoked inside a new IO coroutine rather than being passed as the
        // block itself.
        viewModelScope.launch(Dispatchers.IO) { MainScreenAction(this@MainActivityPageViewModel, 0).invoke() }
        viewModelScope.launch(Dispatchers.IO, block = ActionSuspendLambda(2, null, 0))
        // The four MainViewModelLoadLambda launches differ only in their last argument and run in
        // parallel.
        viewModelScope.launch(Dispatchers.IO, block = MainViewModelLoadLambda(this, null, 0))
        viewModelScope.launch(Dispatchers.IO, block = MainViewModelLoadLambda(this, null, 1))
        viewModelScope.launch(Dispatchers.IO, block = MainViewModelLoadLambda(this, null, 2))
        viewModelScope.launch(Dispatchers.IO, block = MainViewModelLoadLambda(this, null, 3))

        // Overwrites the process-wide PrefActionEntryPoint.instance with a callback bound to this
        // view model, so the most recently constructed view model is the one it reaches.
        PrefActionEntryPoint.instance = MainPageCallback(this, 0)

        // Mavericks applies queued setState reducers one after another, so each of these sees the
        // state the previous one produced.
        setState(StateReducer(18))
        setState(StateReducer(20))
        setState(StateReducer(21))
        setState(StateReducer(17))

        val listener = PrefChangeListener(this, 2)
        prefsChangeListener = listener
        // The preferences hold this listener until onCleared unregisters it, so registration and
        // unregistration must stay paired.
        AppSharedPrefs.registerOnSharedPreferenceChangeListener(listener)

        // The SuspendActionLambda 4 task runs only when ONLY_FIRST_TIME_API_CALL is false and a
        // uid is present.
        if (!AppSharedPrefs.ONLY_FIRST_TIME_API_CALL) {
            if (firebaseAuth()?.currentUser?.uid != null) {
                viewModelScope.launch(Dispatchers.IO, block = SuspendActionLambda(this, null, 4))
            }
        }

        setState(StateReducer(16))
        setState(StateReducer(15))

        val focusSessionAPIiInfo = AppSharedPrefs.FOCUS_SESSION_API_INFO
        AppSharedPrefs.FOCUS_SESSION_API_INFO.clear()

        // One FocusSessionUsageTask is launched per entry, each given that entry and this view
        // model.
        for (info in focusSessionAPIiInfo) {
            viewModelScope.launch(Dispatchers.IO, block = FocusSessionUsageTask(info, this, null))
        }
    }

    /**
     * Launches a Java suspend lambda (a SuspendLambda subclass with create/invoke/invokeSuspend),
     * which Kotlin sees as a Continuation rather than a suspend function type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun CoroutineScope.launch(context: CoroutineContext, block: Continuation<Any?>): Job =
        launch(context, block = block as suspend CoroutineScope.() -> Unit)

    /** execute with one of the shared reducers ((state, Async) -> state) as the reducer. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> (suspend () -> T).execute(dispatcher: CoroutineDispatcher, reducer: DefinitionInvoker): Job =
        execute(dispatcher) { async -> reducer(this, async) as MainActivityPageState }

    override fun onCleared() {
        super.onCleared()
        // Without this the shared preferences would keep calling into a cleared view model.
        prefsChangeListener?.let {
            AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(it)
        }
    }

    /**
     * Same signed-in and b0() gate as the syncs in init, but starts UserRequestCoroutine with last
     * argument 6.
     */
    fun refreshUserData() {
        firebaseAuth()?.currentUser?.uid?.let { uid ->
            val user = firebaseAuth()?.currentUser
            if (user == null || !user.b0()) {
                viewModelScope.launch(Dispatchers.IO, block = UserRequestCoroutine(this, uid, null, 6))
            }
        }
    }

    /**
     * Every failure inside, including one thrown by the forceRemoveBuddy request, is caught by
     * runCatching and dropped, so callers never see an exception and cannot tell whether the
     * report went out.
     */
    suspend fun applyForceSwitches(serverState: ForceSwitches) {
        runCatching {
            // A null flag counts as false, so only an explicit true from the server clears the
            // three preferences and sends the report.
            if (serverState.forceBuddyRemove == true) {
                AppSharedPrefs.LONG_SENTENCE = false
                AppSharedPrefs.IS_QR_BUDDY_ENABLED = false
                AppSharedPrefs.IS_TIME_DELAY_ENABLED = false

                // The uid is null when no user is signed in or FirebaseAuth is unavailable, and it
                // is passed as is.
                val reportRequest = ForceRemoveBuddySwitch(
                    false,
                    "friendly-bohr",
                    "forceBuddyRemove",
                    firebaseAuth()?.currentUser?.uid
                )
                // Runs after the preferences are written, so the local switches stay off even when
                // this call fails.
                apiService.forceRemoveBuddy(reportRequest)
            }
        }
    }

    /**
     * Any Throwable while reading the user or launching is swallowed, so a failure simply means
     * the task does not start.
     */
    fun fetchUserDetails() {
        try {
            val uid = firebaseAuth()?.currentUser?.uid
            // A null and an empty uid both skip the launch.
            if (!uid.isNullOrEmpty()) {
                viewModelScope.launch(Dispatchers.IO, block = AccountSyncTask(this, uid, null, 10))
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Unlike fetchUserDetails there is no try/catch, so an exception from reading the user or
     * launching reaches the caller.
     */
    fun refreshUserProfile() {
        val userId = firebaseAuth()?.currentUser?.uid
        if (!userId.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO, block = AccountSyncTask(this, userId, null, 11))
        }
    }

    /**
     * Chooses between the feedback prompt and the premium prompt from preference counters; at most
     * one is requested per call.
     */
    fun checkFeedbackPrompt(showOptionFromBottomNav: Boolean) {
        ScreenHelpers.manuallyShowPremiumFlow = false
        // Family filter is enabled whenever its preference is set, independent of the prompt
        // decision below.
        if (AppSharedPrefs.FAMILY_FILTER) {
            FamilyFilter.enable(AppContext.applicationContext())
        }

        val countryCodes = hashSetOf("US", "UK", "GB", "CA", "AU", "CA", "DE")
        val isDeviceCountryCodeExists = countryCodes.contains(AppSharedPrefs.DEVICE_COUNTRY_CODE)

        // Example: with FEEDBACK_GIVEN false, an open count of 6 passes the first test (6 != 0 and
        // 6 % 3 == 0); a count of 2 passes only when DEVICE_COUNTRY_CODE is in the set, such as
        // US; a count of 0 never passes.
        if (!AppSharedPrefs.FEEDBACK_GIVEN &&
            ((AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT != DEFAULT_COUNT && AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT % 3 == DEFAULT_COUNT)
                || (isDeviceCountryCodeExists && AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT == 2))
        ) {
            // When the condition holds but a premium screen is already showing, nothing is shown
            // and the premium branch below is not tried either.
            if (!ScreenHelpers.isPremiumScreenShowing) {
                // This state update is the branch's only effect; the return skips everything after
                // it.
                setState(HomePageStateUpdate(20, true))
                return
            }
        } else {
            BlockerUtils.shouldShowPremiumPrompt()
            // A true result marks the prompt as shown for trial expiry before requesting it;
            // showPremiumPrompt can still refuse when a premium screen is up or the user has
            // premium.
            if (BlockerUtils.shouldShowPremiumPrompt()) {
                ScreenHelpers.justShowingForTrialExpired = true
                showPremiumPrompt()
                return
            }

            // Reached only when the trial check is false; init passes false, so only a caller
            // passing true gets the prompt here.
            if (showOptionFromBottomNav) {
                showPremiumPrompt()
            }
        }
    }

    fun showPremiumPrompt() {
        // Nothing happens when a premium screen is already up or PREMIUM_SUB_STATUS is set, so
        // prompts do not stack.
        if (!ScreenHelpers.isPremiumScreenShowing && !AppSharedPrefs.PREMIUM_SUB_STATUS) {
            setState(HomePageStateUpdate(19, false))
            // The request runs on IO and its Async result is folded into state by the shared
            // reducer DefinitionInvoker(15) through the execute extension.
            PremiumPromptRequest(this, null, 1).execute(Dispatchers.IO, reducer = DefinitionInvoker(15))
        }
    }

    fun updateBottomNavItems(bottomNavItemsIdentifiers: HomeNavTarget) {
        setState(BottomNavReducer(bottomNavItemsIdentifiers, 1))
    }

    fun sendRemark(
        ratingScore: Int,
        remark: String,
    ) {
        // Nothing is sent without a non-empty uid.
        val uid = firebaseAuth()?.currentUser?.uid
        if (uid.isNullOrEmpty()) {
            return
        }
        val user = firebaseAuth()?.currentUser
        // Unlike the gates in init, a null user here skips the send; only a present user whose
        // b0() is false gets the rating and remark launched.
        if (user != null && !user.b0()) {
            viewModelScope.launch(Dispatchers.IO, block = UserDataSyncCoroutine(this, ratingScore, remark, null))
        }
    }

    // Blocking page: lists and removal

    /**
     * Removes the app [packageName] from the blocklist. The row knows only the package, so the app
     * name the backend's delete carries is read from the app's Room row.
     */
    fun removeBlockedApp(packageName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the whole table and takes the first row with this package; with no match or a
            // null DAO the name comes from orEmpty() and the removal still runs.
            val appName = blockedAppsDb?.getAll()?.firstOrNull { it.packageName == packageName }?.appName.orEmpty()
            // Invoked in place, so this coroutine ends only when the removal task returns.
            app.mainactivity.actions.ListItemUpdateCoroutine(this@MainActivityPageViewModel, packageName, appName, 4)()
        }
    }

    /**
     * Removes the app [packageName] ([appName]) from the blocklist: the Room row first (the page
     * follows through the table's flow), then the backend's delete when a user is signed in
     * (ListItemUpdateCoroutine 4 -> BlockAppLambda 2).
     */
    fun removePackageFromList(packageName: String, appName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            app.mainactivity.actions.ListItemUpdateCoroutine(this@MainActivityPageViewModel, packageName, appName, 4)()
        }
    }

    /** Removes the app [packageName] from the whitelist, the same way (ListItemUpdateCoroutine 7 -> BlockAppLambda 3). */
    fun removeWhitelistedApp(packageName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same lookup as removeBlockedApp, but against the whitelisted apps table.
            val appName = whitelistedAppsDb?.getAll()?.firstOrNull { it.packageName == packageName }?.appName.orEmpty()
            app.mainactivity.actions.ListItemUpdateCoroutine(this@MainActivityPageViewModel, packageName, appName, 7)()
        }
    }

    /** Removes [website] from the blocklist (MainActivityActionLambda 2: Room, then the backend's delete when signed in). */
    fun removeBlockedWebsite(website: String) {
        // Wraps the suspend unblockWebsite in a fire-and-forget IO coroutine for callers that do
        // not need to wait.
        viewModelScope.launch(Dispatchers.IO) { unblockWebsite(website) }
    }

    /** Removes [website] from the blocklist and returns once the Room row is gone (the backend's delete is sent on its own). */
    suspend fun unblockWebsite(website: String) {
        MainActivityActionLambda(2, this, website)()
    }

    /** Removes [website] from the whitelist (MainActivityActionLambda 3). */
    fun removeWhitelistWebsite(website: String) {
        viewModelScope.launch(Dispatchers.IO) { MainActivityActionLambda(3, this@MainActivityPageViewModel, website)() }
    }

    // Blocking page: adding

    /**
     * Adds [website] to the blocklist: the Room row first (the page state follows through the
     * table's flow), then the backend's wbwebadd when a user is signed in (MainActivityActionLambda 0).
     */
    fun addBlockAndBlackList(website: String) {
        viewModelScope.launch(Dispatchers.IO) { MainActivityActionLambda(0, this@MainActivityPageViewModel, website)() }
    }

    /** Adds [website] to the whitelist, the same way (MainActivityActionLambda 1, wbwhiteadd). */
    fun addWhitelistWebsite(website: String) {
        viewModelScope.launch(Dispatchers.IO) { MainActivityActionLambda(1, this@MainActivityPageViewModel, website)() }
    }

    /**
     * Being a KoinComponent lets create() inject ApiClient2 while the companion also serves as the
     * Mavericks factory.
     */
    companion object : MavericksViewModelFactory<MainActivityPageViewModel, MainActivityPageState>, KoinComponent {

        /** DEFAULT_COUNT for the Java helpers of this view model. */
        const val DEFAULT_COUNT = 0

        // Sends the signed-in user's identity to the analytics profile
        @JvmStatic
        fun updateUserProfile() {
            // Each check re-reads AuthHolder.currentUser(), so a user who is gone by the second
            // read is caught there.
            if (AuthHolder.currentUser()?.uid.isNullOrEmpty()) {
                return
            }
            val user = AuthHolder.currentUser()
            // Proceeds only when b0() is false, the same condition under which the syncs in init
            // launch.
            if (user == null || user.b0()) {
                return
            }

            // Any failure building the JSON or calling the analytics client is swallowed, so this
            // method never throws.
            try {
                // Each field falls back to an empty string when the user or that property is null
                // at the moment it is read.
                val mixpanelMessage = JSONObject().apply {
                    put("\$email", AuthHolder.currentUser()?.email ?: "")
                    put("google_name", AuthHolder.currentUser()?.displayName ?: "")
                    put("uid", AuthHolder.currentUser()?.uid ?: "")
                    // $name is given the uid, not the display name.
                    put("\$name", AuthHolder.currentUser()?.uid ?: "")
                }

                // Called before the profile message is sent, in that order.
                DbUtil.mixpanel()?.f(AuthHolder.currentUser()?.uid)

                DbUtil.mixpanel()?.f?.r(mixpanelMessage)
            } catch (exception: Throwable) {
            }
        }

        override fun create(
            viewModelContext: ViewModelContext,
            state: MainActivityPageState
        ): MainActivityPageViewModel {
            // Each DAO comes from a separate getDatabase() call.
            val addedWebsitesDb = DatabaseProvider.getDatabase().addedWebsitesDao()
            val blockWebsitesCountDb = DatabaseProvider.getDatabase().blockWebsitesCountDao()
            val addedWhitelistWebsitesDb = DatabaseProvider.getDatabase().addedWhitelistWebsitesDao()
            val blockedAppsDb = DatabaseProvider.getDatabase().blockedAppsDao()
            val whitelistedAppsDb = DatabaseProvider.getDatabase().whitelistedAppsDao()
            // The delegated property is resolved through Koin on first read, which happens in the
            // constructor call below.
            val apiService: ApiClient2 by inject()
            return MainActivityPageViewModel(
                state,
                addedWebsitesDb,
                blockWebsitesCountDb,
                addedWhitelistWebsitesDb,
                blockedAppsDb,
                whitelistedAppsDb,
                apiService
            )
        }
    }
}
