// Stand-in for firebase-messaging WakeLockHolder (not served here): b = completeWakefulIntent.
package Z7

import android.content.Intent
import android.os.PowerManager

object z_2 {
    private const val EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent"
    private val lock = Any()

    /** The wake lock held while wakeful intents are processed; null when none was taken. */
    @JvmStatic
    var wakeLock: PowerManager.WakeLock? = null

    /** Releases the wake lock taken for [intent], once, if the intent was marked wakeful. */
    @JvmStatic
    fun b(intent: Intent) {
        synchronized(lock) {
            val held = wakeLock
            if (held != null && intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
                intent.putExtra(EXTRA_WAKEFUL_INTENT, false)
                if (held.isHeld) held.release()
            }
        }
    }
}
