package org.syretec.dorsanix.utils.notificationService

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Written from its callers (the manifest entry, ScreenAction kind 3, which resolves the service's
 * coroutine scope from Koin, and SuspendTask kind 6, now app.actions.NotificationServiceForeground,
 * which puts it in the foreground with its notification): it exists nowhere in the tree. A started,
 * unbound service; nothing in the tree starts it or calls the foreground step.
 */
class NotificationService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
