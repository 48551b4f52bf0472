package org.syretec.dorsanix

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import backend.BackendStore
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.nodes
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.text
import org.syretec.dorsanix.Screens.type
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import java.time.Duration

/**
 * From the start, as a new user: the Home header's settings icon opens the settings page, "My
 * account" shows the sign-in page, signing up there signs in to Firebase and the backend and turns
 * the page into the account page with the e-mail, and Log out, once confirmed, signs out; logging
 * in again refuses a wrong password and takes the right one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall enough for the whole form without scrolling
class AccountFromSettingsTest {
    private val server = BackendServer()

    /** The Firebase stand-in and the preferences outlive a test: nobody is signed in before or after. */
    private fun signedOut() {
        FirebaseAuth.getInstance().signOut()
        AppSharedPrefs.AUTH_TOKEN = ""
    }

    @Before
    fun setUp() {
        System.setProperty("dorsanix.api.base", server.start())
        signedOut()
    }

    @After
    fun tearDown() {
        // The sign-in's deep-link job lives as long as the settings page (a sign-in reopens the app).
        Screens.closeAll()
        signedOut()
        server.stop()
        stopKoin()
    }

    /** Opens the settings page from the Home header's settings icon. */
    private fun settings(activity: MainActivity) {
        // The settings icon has no content description: it is the topmost clickable node of the
        // Home page (the welcome row's end); the switches and the bottom navigation lie below it
        // (switches of the list that are not laid out have empty bounds at the top).
        val icon = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.boundsInRoot.isEmpty }
            .minBy { it.boundsInRoot.top }
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val rows = waitFor(activity, "Share")
        assertTrue(rows.toString(), rows.containsAll(listOf("Settings", "My account", "Feedback", "Share")))
    }

    @Test
    fun aNewUserSignsUpFromTheSettingsPageAndLogsOut() {
        val activity = start()
        settings(activity)
        click(activity, "My account")
        assertTrue(waitFor(activity, "Confirm password").toString(), "Confirm password" in Screens.texts(activity))
        val email = "dana@example.com"
        type(activity, 0, email)
        type(activity, 1, "secret-1")
        type(activity, 2, "secret-1")
        submit(activity, "Sign up") { AppSharedPrefs.AUTH_TOKEN.isNotEmpty() }
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals(email, user.email)
        assertEquals(user.uid, synchronized(server.store) { server.store.tokens[AppSharedPrefs.AUTH_TOKEN] })

        assertTrue(waitFor(activity, email).toString(), email in Screens.texts(activity))
        click(activity, "Log out")
        click(activity, "Yes")
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("", AppSharedPrefs.AUTH_TOKEN)

        // Back on the settings page: My account shows the sign-in page again, without its loading
        // cover; a wrong password is refused with a message, the right one signs in again.
        click(activity, "My account")
        click(activity, "Log in")
        type(activity, 0, email)
        type(activity, 1, "secret-2")
        submit(activity, "Log in") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid email or password. Please try again.", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        type(activity, 1, "secret-1")
        submit(activity, "Log in") { AppSharedPrefs.AUTH_TOKEN.isNotEmpty() }
        assertTrue(waitFor(activity, email).toString(), email in Screens.texts(activity))
    }

    @Test
    fun aLogInBringsTheListsThatTheBackendHoldsOntoTheBlockingPage() {
        Screens.install("com.example.chess", "Chess Game")
        val uid = Screens.signedInUser(server, "lee@example.com")
        synchronized(server.store) {
            server.store.users[uid]!!.websites += "news.example.org"
            server.store.users[uid]!!.blockedApps["com.example.chess"] = BackendStore.App("com.example.chess", "Chess Game", 1L)
        }
        signedOut()
        val activity = start()
        settings(activity)
        click(activity, "My account")
        click(activity, "Log in")
        type(activity, 0, "lee@example.com")
        type(activity, 1, "secret-1")
        while (shadowOf(activity).nextStartedActivity != null) Unit // what the start opened
        submit(activity, "Log in") { AppSharedPrefs.AUTH_TOKEN.isNotEmpty() }
        // The sign-in reopens the app, whose start pulls the user's lists.
        var reopened: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { reopened = it } != null }
        assertEquals(MainActivity::class.java.name, reopened?.component?.className)
        val again = Robolectric.buildActivity(MainActivity::class.java, reopened).setup().get()
        click(again, "Blocking")
        click(again, "Websites")
        assertTrue(waitFor(again, "news.example.org").toString(), "news.example.org" in Screens.texts(again))
        click(again, "Apps")
        assertTrue(waitFor(again, "Chess Game").toString(), "Chess Game" in Screens.texts(again))
    }

    /**
     * Log-in mode's "Forgot password?" opens the reset form: an empty and an unknown address are
     * refused with their messages, a known one gets the reset link and the form closes.
     */
    @Test
    fun forgotPasswordMailsTheResetLinkToAKnownAddress() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("erin@example.com", "secret-1")
        signedOut()
        val activity = start()
        settings(activity)
        click(activity, "My account")
        assertFalse("Forgot password?" in Screens.texts(activity))
        click(activity, "Log in")
        click(activity, "Forgot password?")
        assertTrue("Reset your password" in waitFor(activity, "Reset your password"))
        submit(activity, "Reset password") { true }
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast())
        // The form's field follows the page's e-mail and password fields.
        type(activity, 2, "nobody@example.com")
        submit(activity, "Reset password") { ShadowToast.getTextOfLatestToast() != "Please enter your email" }
        assertEquals("No user found with this email address.", ShadowToast.getTextOfLatestToast())
        type(activity, 2, "erin@example.com")
        submit(activity, "Reset password") { "erin@example.com" in auth.sentPasswordResetEmails }
        idle()
        assertEquals("Reset link sent. Check your email.", ShadowToast.getTextOfLatestToast())
        assertFalse("Reset your password" in Screens.texts(activity))
    }

    /**
     * Taps the page's [label] button (the last node with that text: the title may read the same)
     * and waits for [done]: the request runs on IO while the page shows its animated loading cover.
     */
    private fun submit(activity: MainActivity, label: String, done: () -> Boolean) {
        var button = nodes(activity).last { text(it) == label }
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil(done)
    }

    /** Runs the main thread until [done] (at most 10 s). */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The main thread runs too: results come back to it, and the cover's frames are endless.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
