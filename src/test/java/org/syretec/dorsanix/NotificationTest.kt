/*
 * Drives the notification helper under Robolectric and reads back what the shadow notification
 * manager holds. A complete entry and an incomplete entry are posted, and only the complete one
 * must appear. That notification's tap intent is then replayed into the action activity, which
 * must open the main screen and leave no notification behind.
 */
package org.syretec.dorsanix

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.notifications.NotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.utils.displayNotification.MyNotificationActionActivity

/** Notifications: the helper posts one from its map, and a tap on it opens the app and clears it. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    /**
     * Koin is stopped after each test so the next test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPostedNotificationOpensTheAppWhenTapped() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationHelper.post("offer_reminder", mapOf("title" to "Still there?", "description" to "Your focus plan waits"))
        // An entry with a title but no description must post nothing, which the count of one below
        // checks.
        NotificationHelper.post("no_text", mapOf("title" to "Nothing to say"))
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        // "android.title" and "android.text" are the platform's extras keys for a notification's
        // title and body text.
        assertEquals("Still there?", posted[0].extras.getCharSequence("android.title").toString())
        assertEquals("Your focus plan waits", posted[0].extras.getCharSequence("android.text").toString())

        // The saved intent inside the content pending intent is what a tap would send, so it must
        // name the action activity.
        val tap = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(MyNotificationActionActivity::class.java.name, tap.component!!.className)
        // Running the action activity with the tap's intent must start the main activity, finish
        // itself and cancel the notification, leaving the manager empty.
        val opened = Robolectric.buildActivity(MyNotificationActionActivity::class.java, tap).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(opened.isFinishing)
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
