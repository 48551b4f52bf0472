/*
 * Loads two parts of home page state for a HomePageViewModel and writes each into the store by
 * dispatching a copy of the current state. The price loader asks billing for the "focus_challenge"
 * packages and takes the first package's formatted price. The schedule loader reads every schedule
 * on the IO dispatcher and keeps the ones that are active today. HomePageContinuation runs one of
 * the two loaders, chosen by its kind. Both loaders catch any exception and only signal the
 * logger.
 */
package app.homepage.state
import store.actionDispatcher

import app.session.ScheduleSessionCreator
import app.premium2.PremiumBilling
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import org.syretec.dorsanix.features.homePage.HomePageViewModel
import app.dorsanix.util.ScheduleTimeUtils

internal suspend fun HomePageViewModel.loadFocusChallengePrice()  {
    try {
        val r =
            PremiumBilling.getAvailablePackages("focus_challenge")
        // When no package is returned, the stored price stays as it was and only a logger update
        // is posted.
        if (r.isNotEmpty()) {
            val formatted =
                r.first().product.price.formatted
            actionDispatcher.dispatch {
                copy(focusSessionPrice = formatted)
            }
        } else {
            LoggerHolder.logger.postUpdate()
        }
    } catch (e: Exception) {
        LoggerHolder.logger.sendSignal()
    }
}
internal suspend fun HomePageViewModel.loadTodaySchedules()  {
    try {
        val all =
            withContext(Dispatchers.IO) {
                // A missing database gives an empty list, so the dispatch below clears the running
                // sessions rather than keeping stale ones.
                ScheduleSessionCreator.getDatabase()?.getAll().orEmpty()
            }
        // Keep only the schedules that are active today
        val today =
            all.filter {
                ScheduleTimeUtils.isTimeInRangeToday(
                    it.startTime,
                    it.endTime,
                    it.daysOfWeek
                )
            }
        actionDispatcher.dispatch {
            copy(runningScheduleSessions = today)
        }
    } catch (e: Exception) {
        LoggerHolder.logger.sendSignal()
    }
}

/** The home page's background loads: kind 0 the focus challenge price, any other kind today's running schedules. */
class HomePageContinuation(
    private val viewModel: HomePageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so each loader runs in the caller's coroutine context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.loadFocusChallengePrice()
            else -> viewModel.loadTodaySchedules()
        }
    }
}
