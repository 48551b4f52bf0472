package app.blocker.ui

import app.blocker.BlockOverlay
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import org.syretec.dorsanix.features.accessiblityService.FamilyClient
import org.syretec.dorsanix.features.accessiblityService.FilterType

/**
 * Runs when the block window is shown (EvviRoCoroutine launches it on IO only when 3 s have passed
 * since [BlockOverlay.lastShownTime]): stamps that time, so a burst of accessibility events for the
 * same screen counts once, and counts the block in the usage stats. A blocked app ([url] empty) is
 * counted here under [packageName]; a blocked website is already counted by the service when it
 * matches the URL, so it is not counted twice.
 */
class DorsaNixCoroutine(
    private val url: String,
    private val packageName: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BlockOverlay.lastShownTime = DateTime().millis
        val pkg = packageName ?: return
        if (url.isEmpty() && pkg.isNotEmpty()) {
            FamilyClient.sendEvent(packageName = pkg, type = FilterType.APP, isBlocked = true)
        }
    }
}
