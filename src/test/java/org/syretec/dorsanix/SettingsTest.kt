package org.syretec.dorsanix

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.nodes
import org.syretec.dorsanix.Screens.signedInUser
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.webview.LoadAllWebViewActivity

/**
 * Settings' rows open their pages: feedback by e-mail (free plan), terms and policy in the browser,
 * share; a premium user's feedback opens the support page in the app's web page with the token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class SettingsTest {
    private val server = BackendServer()

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        AppSharedPrefs.AUTH_TOKEN = ""
        AppSharedPrefs.PREMIUM_SUB_STATUS = false
        server.stop()
        stopKoin()
    }

    /** Taps [row] of the settings page and returns what it started. */
    private fun open(activity: Activity, row: String): Intent {
        click(activity, row)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun settingsOpenEachOfTheirPages() {
        System.setProperty("dorsanix.api.base", server.start())
        val uid = signedInUser(server, "sam${System.nanoTime()}@mail.example")
        val activity = start()
        // The settings icon is the Home page's topmost clickable node (see AccountFromSettingsTest).
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.boundsInRoot.isEmpty }
            .minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        waitFor(activity, "Share")

        assertEquals("mailto:", open(activity, "Feedback").data.toString())
        assertEquals("com.android.chrome", open(activity, "Terms of use").`package`)
        assertEquals("com.android.chrome", open(activity, "Privacy policy").`package`)
        assertEquals(Intent.ACTION_SEND, open(activity, "Share").action)

        // Paid status set by the test after the start's store sync (the store stand-in sells nothing).
        AppSharedPrefs.PREMIUM_SUB_STATUS = true
        click(activity, "Feedback")
        val support = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == LoadAllWebViewActivity::class.java.name }
        assertTrue(support.getStringExtra("mUrlToLoad")!!, support.getStringExtra("mUrlToLoad")!!.endsWith("token=token-$uid"))
        val web = Robolectric.buildActivity(LoadAllWebViewActivity::class.java, support).setup().get()
        assertTrue(waitFor(web, "Need help?").toString(), "Need help?" in Screens.texts(web))
    }
}
