/*
 * Drives the sign-in page's view model against a local BackendServer whose address goes into the
 * dorsanix.api.base property before MainActivity is built. Each test builds a fresh view model
 * with page(), runs its suspend signIn through onIo, and then checks the view model's state with
 * withState, the latest toast, Firebase's current user and the server store's token map. tearDown
 * stops the server and Koin's global context after every test.
 */
package org.syretec.dorsanix

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.BackendStore
import com.airbnb.mvrx.withState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import signinpage.SignInPageState

/** E-mail sign-up and sign-in through the sign-in page's view model, and the lists pulled after it. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own server
     * and store.
     */
    private val server = BackendServer()
    private val app get() = ApplicationProvider.getApplicationContext<DorsaNixApp>()

    @Before
    fun setUp() {
        System.setProperty("dorsanix.api.base", server.start())
        // Each test starts with no Firebase user signed in.
        FirebaseAuth.getInstance().signOut()
        // The page is opened from the main activity, which initializes Mavericks once onboarding is done.
        AppSharedPrefs.IS_ONBOARDING_COMPLETE = true
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Runs only the main-looper tasks that are already due, once, with no sleeps in between.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs [block] off the main thread the way the page does (IO), idling the main looper meanwhile. */
    private fun onIo(block: suspend () -> Unit) {
        // GlobalScope is an opt-in API, so the warning is suppressed here.
        @Suppress("OPT_IN_USAGE")
        val job = GlobalScope.launch(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 10_000
        // Polls every 10 ms and idles the main looper each time, so state updates and toasts that
        // the block posts to the main thread run while it is still going; the loop gives up after
        // 10 s.
        while (!job.isCompleted && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertTrue("timed out", job.isCompleted)
        // Runs whatever the block posted to the main thread just before it finished.
        idle()
    }

    /**
     * The second argument is resolved by type from Koin's global context, so Koin must be running
     * when this is called.
     */
    private fun page() = SignInPageViewModel(SignInPageState(), GlobalContext.get().get())

    /**
     * Gives the user id the server maps to the stored AUTH_TOKEN, or null if the server never
     * issued that token; the lock is held because the server writes this map.
     */
    private fun tokenOwner(): String? = synchronized(server.store) { server.store.tokens[AppSharedPrefs.AUTH_TOKEN] }

    @Test
    fun signUpSignOutSignInAgainAndAWrongPasswordIsRefused() {
        val email = "cora@mail.example"
        val signUp = page()
        onIo { signUp.signIn(email, "secret-1", app, false) }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertTrue(withState(signUp) { it.isLoggedIn })
        assertEquals(uid, tokenOwner())

        // Clears both the Firebase session and the stored token, so the next sign-in has to obtain
        // its own token.
        FirebaseAuth.getInstance().signOut()
        AppSharedPrefs.AUTH_TOKEN = ""
        val wrong = page()
        onIo { wrong.signIn(email, "secret-2", app, true) }
        assertEquals("Invalid email or password. Please try again.", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(withState(wrong) { !it.isLoggedIn && !it.isLoading })

        val signIn = page()
        onIo { signIn.signIn(email, "secret-1", app, true) }
        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
        assertTrue(withState(signIn) { it.isLoggedIn })
        assertEquals(uid, tokenOwner())
    }

    @Test
    fun aSignInTheBackendFailsStopsTheLoadingAndSaysSo() {
        val page = page()
        // Sets loading first, so the final check shows that the failure path resets it.
        page.setLoading(true)
        // The server's next answer on this path is a 500.
        server.store.answerNext("v1/g/wbsignin-alpha-feb26-X8LmP2Qz", 500)
        onIo { page.signIn("dana@mail.example", "secret-1", app, false) }
        assertEquals("Something went wrong. Try again.", ShadowToast.getTextOfLatestToast())
        assertTrue(withState(page) { !it.isLoggedIn && !it.isLoading })
    }

    @Test
    fun theServersListsAppearLocallyAfterSignIn() {
        val email = "bob@mail.example"
        val auth = FirebaseAuth.getInstance()
        // The account is created in Firebase first, so its uid is known before the store is
        // seeded; signing out then makes the page sign in for real.
        val uid = auth.createUserWithEmailAndPassword(email, "secret-1").getResult(Exception::class.java).user!!.uid
        auth.signOut()
        synchronized(server.store) {
            val now = System.currentTimeMillis()
            val user = BackendStore.User(uid, server.store.hex(12), server.store.newReferralCode(), now)
            server.store.users[uid] = user
            user.blockedApps["com.game.one"] = BackendStore.App("com.game.one", "Game One", now)
            user.whitelistedApps["com.maps.two"] = BackendStore.App("com.maps.two", "Maps Two", now)
            user.websites += "video.example"
            user.whitelistedWebsites += "school.example"
        }

        val page = page()
        onIo { page.signIn(email, "secret-1", app, true) }
        assertEquals(uid, tokenOwner())

        // The app restarts its main screen once signed in; its view model pulls the lists.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val db = DatabaseProvider.getDatabase()
        val end = System.currentTimeMillis() + 10_000
        // Room refuses the main thread, so the tables are read on IO.
        fun synced() = runBlocking(Dispatchers.IO) { db.blockedAppsDao().getAll().map { it.packageName } == listOf("com.game.one") &&
            db.whitelistedAppsDao().getAll().map { it.packageName } == listOf("com.maps.two") &&
            db.addedWebsitesDao().getAll().map { it.website } == listOf("video.example") &&
            db.addedWhitelistWebsitesDao().getAll().map { it.website } == listOf("school.example") }
        while (!synced() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        // Checked once more after the loop, so a timeout shows up as a failed assertion.
        assertTrue(synced())
    }
}
