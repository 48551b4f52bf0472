/*
 * Drives the ApiClient taken from Koin against a local BackendServer whose base address is set as
 * a system property for each test. signedIn creates a fresh Firebase user and runs LoginManager's
 * login to completion before handing back the client, so both tests start with tokens already
 * stored. The first test checks that the stored token maps to the user on the server and is sent
 * with the app's headers. The second removes the token and waits for it to be renewed, then checks
 * that a forced 412 or 426 answer posts an event on EventBus. until polls with the main looper
 * idled and fails after five seconds.
 */
package org.syretec.dorsanix

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.events.EventBus
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.core.LoginManager
import org.syretec.dorsanix.data.models.BlockedAppParam
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/** The app's HTTP client (Koin) against the stand-in backend: login at start, headers, error statuses. */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    private val backend = BackendServer()
    /**
     * The path given to answerNext; the test expects fetchUserBlockedApps to request it.
     */
    private val apps = "v1/g/wbapps-alpha-feb26-Q2ZLm8Px"

    @Before
    fun setUp() {
        System.setProperty("dorsanix.api.base", backend.start())
    }

    companion object {
        /**
         * The app's start signs the last signed-in user in to the backend in the background; a user
         * left by an earlier test class could then store its token after this test's own login.
         */
        @BeforeClass
        @JvmStatic
        fun signOutBeforeTheAppStarts() = FirebaseAuth.getInstance().signOut()
    }

    @After
    fun tearDown() {
        // Signing out first keeps the next application start from logging this user in again in
        // the background.
        FirebaseAuth.getInstance().signOut()
        stopKoin()
        backend.stop()
        // Cleared so that no other test class sees this server's address.
        System.clearProperty("dorsanix.api.base")
    }

    private fun signedIn(): ApiClient {
        val app = ApplicationProvider.getApplicationContext<DorsaNixApp>()
        // nanoTime keeps each email new, so the account creation does not clash with one made
        // earlier in the same process.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ada${System.nanoTime()}@example.org", "secret-pass")
        // runBlocking waits for the login to finish, so the tokens are stored before the client is
        // used.
        runBlocking { LoginManager().loginOperation(app, true) }
        return GlobalContext.get().get()
    }

    private fun uid() = FirebaseAuth.getInstance().currentUser!!.uid

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            // The deadline is checked on every loop, so a condition that never holds fails with
            // its name.
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun loginStoresTokensAndTheClientSendsThemWithItsHeaders() {
        val api = signedIn()
        val token = AppSharedPrefs.AUTH_TOKEN
        // The server maps each token it issued to a uid, so this ties the stored token to the
        // signed-in user.
        assertEquals(uid(), synchronized(backend.store) { backend.store.tokens[token] })
        assertTrue(AppSharedPrefs.REFRESH_TOKEN.isNotEmpty())
        runBlocking {
            assertEquals(200, api.addBlockedApp(BlockedAppParam("com.example.game", "Game", uid())).status)
            val fetched = api.fetchUserBlockedApps(uid())
            assertEquals(200, fetched.status)
            assertTrue(fetched.toString().contains("com.example.game"))
        }
        // The headers of the last request, the fetch; header names are keyed in lowercase.
        val headers = backend.store.lastRequestHeaders
        assertEquals(listOf("Bearer $token"), headers["authorization"])
        assertEquals(listOf("1064"), headers["x-app-version"])
        assertTrue(headers["content-type"].orEmpty().any { it.startsWith("application/json") })
    }

    @Test
    fun forbiddenRenewsTheTokenAnd412Or426PostAnEvent() {
        val api = signedIn()
        val stale = AppSharedPrefs.AUTH_TOKEN
        synchronized(backend.store) { backend.store.tokens.remove(stale) } // the token expired
        // The rejected call is not retried in place; the renewal finishes later, so the test waits
        // for a different token.
        runBlocking { assertNotEquals(200, api.fetchUserBlockedApps(uid()).status) }
        until("token renewed") { AppSharedPrefs.AUTH_TOKEN != stale }
        runBlocking { assertEquals(200, api.fetchUserBlockedApps(uid()).status) }

        for (status in listOf(412, 426)) {
            // UNDISPATCHED starts collecting at once on this thread, so the subscription exists
            // before the request that should post the event.
            val event = GlobalScope.async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { EventBus.events.first() }
            backend.store.answerNext(apps, status)
            runBlocking { assertNotEquals(200, api.fetchUserBlockedApps(uid()).status) }
            until("event after $status") { event.isCompleted }
        }
        // Once both forced answers are used up, the path answers normally again.
        runBlocking { assertEquals(200, api.fetchUserBlockedApps(uid()).status) }
    }
}
