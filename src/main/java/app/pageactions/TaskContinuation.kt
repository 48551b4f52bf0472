package app.pageactions

import app.events.BusEvent
import app.events.EventBus
import kotlinx.coroutines.delay
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import android.support.v4.media.session.b_2
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

// One class for several background tasks; the id picks which one runs.
// Ids 3, 4, 5, 6, 10 to 15 and the fallback are here; the Room and reset tasks (0-2, 7-9) wait in
// TaskContinuationPendingKinds. It is a suspend function of one argument, so Java can launch it.
class TaskContinuation(private val `$id`: Int) : suspend (Any?) -> Any? {
    /**
     * The return type depends on the id: Int sums, Lists, a Boolean or Unit. Callers must cast to
     * match the id they built this with.
     */
    override suspend fun invoke(arg: Any?): Any? {
        return when (`$id`) {
            // toInt truncates toward zero, so 0.9 gives false. A null or non-Number arg throws.
            3 -> (arg as Number).toInt() > 0
            5, 12, 13, 14, 15 -> {
                MyAccessibilityService.syncBlockingRules()
                Unit
            }
            6 -> {
                EventBus.events.emit(BusEvent())
                Unit
            }
            10, 11 -> {
                // Suspends until the coroutine is cancelled.
                delay(Long.MAX_VALUE)
                Unit
            }
            4 -> {
                b_2.I(AppSharedPrefs.MY_REFERRAL_CODE)
                Unit
            }
            0, 1, 2, 7, 8, 9 -> throw IllegalArgumentException("TaskContinuation id ${`$id`} is kept in TaskContinuationPendingKinds")
            else -> {
                // Unknown ids fall back to the same rule sync as 5 and 12 to 15.
                MyAccessibilityService.syncBlockingRules()
                Unit
            }
        }
    }
}
