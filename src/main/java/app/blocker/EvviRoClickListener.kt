/*
 * Handles a tap on the overlay's close control. It logs an analytics event; if an overlay view
 * exists and the url is empty, it leaves the blocked app. Leaving means two back presses, skipped
 * for supported browsers, and then home. It then removes the overlay and may open the premium
 * screen.
 */
package app.blocker
import v4.*

import analytics.logAnalyticsEvent
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME
import android.view.View
import app.billing.PremiumSource
import appcontext.AppContextHolder
import blocker.util.BlockerUtils
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import v4.PremiumNavigator

class EvviRoClickListener(
    private val url: String,
    private val service: MyAccessibilityService,
    private val packageName: String?
) : View.OnClickListener {


    override fun onClick(view: View?) {
        val urll = url
        val pkg = packageName
        logAnalyticsEvent("blocking", "AppEvviRo", "close")
        if (BlockOverlay.overlayView != null) {
            BlockOverlay.overlayView?.isAttachedToWindow
            // Failures from global actions, overlay removal or navigation are all swallowed.
            runCatching {
                if (urll.isEmpty()) {

                    val isBrowser =
                        BlockerUtils.getSupportedBrowsers().any { it.packageName == pkg }
                    if (!isBrowser) {
                        service.performGlobalAction(GLOBAL_ACTION_BACK)
                        service.performGlobalAction(GLOBAL_ACTION_BACK)
                    }

                    service.performGlobalAction(GLOBAL_ACTION_HOME)
                }
                BlockOverlay.removeOverlay()
                // Read after removeOverlay, so it includes that removal's increment. For example,
                // if 3 becomes 4, then 4 % 2 == 0 and a non-subscriber sees the premium screen on
                // every second window.
                val mCount = AppSharedPrefs.BLOCK_WINDOW_COUNT

                if (mCount % 2 == 0 && !AppSharedPrefs.PREMIUM_SUB_STATUS) {
                    PremiumNavigator.openPremium(AppContextHolder.appContext(), PremiumSource.FROM_FLOATING)
                }

            }
        }
    }
}
