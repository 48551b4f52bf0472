/*
 * Reaches the rating popup by starting the app with two earlier openings. Its stars are then
 * pressed through Compose semantics actions. A low star leads to a typed remark sent to a local
 * backend server, whose store is polled until the rating arrives. A high star must start the store
 * page's intent and set the feedback flags. tearDown signs out, stops the server and stops Koin
 * after each test.
 */
package org.syretec.dorsanix

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.dorsanix.Screens.clickLast
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.nodes
import org.syretec.dorsanix.Screens.signedInUser
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.text
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.type
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * The rating popup on every third opening until feedback is given: a low rating asks for a remark,
 * which reaches the backend with the stars; a high one opens the store page (rate app).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RatingTest {
    /**
     * Only the low-rating test starts this server, since only that case reaches the backend.
     */
    private val server = BackendServer()
    /**
     * The popup's prompt, used both to wait for the popup and to check that it has gone.
     */
    private val prompt = "Enjoying DorsaNix? Please rate us."

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    /** The popup's five stars: clickable, with neither text nor description. */
    private fun star(activity: Activity, index: Int) = nodes(activity).filter {
        // Stars are found by shape: clickable leaf nodes with neither text nor description.
        // takeLast(5) keeps the last five in tree order, and the index counts from 0, so index 1
        // is the second star. The press runs the node's click action, then idle lets the result
        // compose.
        it.config.getOrNull(SemanticsActions.OnClick) != null && text(it).isEmpty() &&
            it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.children.isEmpty()
    }.takeLast(5)[index].also { it.config[SemanticsActions.OnClick].action!!.invoke(); idle() }

    private fun thirdOpening(): Activity {
        // Clearing FEEDBACK_GIVEN stops an earlier answer from suppressing the popup.
        AppSharedPrefs.FEEDBACK_GIVEN = false
        // openings = 2 makes this the third opening, when the popup is due.
        return start(openings = 2).also { assertTrue(waitFor(it, prompt).toString(), prompt in texts(it)) }
    }

    @Test
    fun aLowRatingWithARemarkReachesTheBackend() {
        System.setProperty("dorsanix.api.base", server.start())
        ApplicationProvider.getApplicationContext<DorsaNixApp>()
        val uid = signedInUser(server, "rater${System.nanoTime()}@mail.example")
        val activity = thirdOpening()
        // Index 1 is the second star, a rating of 2, as the stored record confirms below.
        star(activity, 1)
        assertTrue(waitFor(activity, "Write your feedback here").toString(), "Write your feedback here" in texts(activity))
        // The remark goes into the first text field.
        type(activity, 0, "too slow to open")
        clickLast(activity, "Send feedback")
        // The rating may reach the server after a delay. The store is polled under its lock for up
        // to ten seconds, idling the main looper between tries.
        val end = System.currentTimeMillis() + 10_000
        while (synchronized(server.store) { server.store.users[uid]!!.ratings.isEmpty() } && System.currentTimeMillis() < end) {
            Thread.sleep(50); idle()
        }
        // Read under the same lock the polling uses.
        synchronized(server.store) {
            val rating = server.store.users[uid]!!.ratings.last()
            assertEquals(2, rating.totalStars)
            assertEquals("too slow to open", rating.feedback)
        }
        assertFalse(prompt in texts(activity))
    }

    @Test
    fun aHighRatingOpensTheStorePage() {
        val activity = thirdOpening()
        // Index 4 is the fifth and highest star.
        star(activity, 4)
        // The started intent's data is the platform's market URI for the app's package.
        assertEquals("market://details?id=org.syretec.dorsanix", shadowOf(activity.application).nextStartedActivity.data.toString())
        assertTrue(AppSharedPrefs.FEEDBACK_GIVEN && AppSharedPrefs.IS_USER_GIVEN_HIGH_RATING)
        assertFalse(prompt in texts(activity))
    }
}
