package org.syretec.dorsanix.utils.displayNotification

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.syretec.dorsanix.features.mainActivityPage.MainActivity

/**
 * Opened by a tap on a notification posted by NotificationHelper: removes that notification
 * (extra "notificationId"), opens the app's main page and closes itself. The other extras
 * (videoId, type, contentUrl) are not used: nothing in the code says what they should open.
 */
class MyNotificationActionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("notificationId")) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(intent.getIntExtra("notificationId", 0))
        }
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }
}
