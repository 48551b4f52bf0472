package org.syretec.dorsanix.utils.notificationService

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Written from its callers (the manifest entry, ScreenAction kind 3, which resolves the service's
 * coroutine scope from Koin, and SuspendTask kind 16, which puts it in the foreground with its
 * notification): it exists nowhere in the tree. A started, unbound service; the notification job
 * that runs in it waits in pending/app/actions/SuspendTask.kt.
 */
class NotificationService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
