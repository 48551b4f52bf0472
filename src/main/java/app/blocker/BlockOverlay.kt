/*
 * Keeps one process-wide set of overlay views, the window manager and layout params used to show
 * and dismiss a blocking overlay from the accessibility service. showBlockOverlay does nothing
 * while isDialogShown is set; otherwise it hands the drawing to EvviRoCoroutine on the main
 * thread. showBlockMessage is the same call with an empty subtitle. removeOverlay detaches the
 * view, clears the flag, adds one to the persisted block-window count and then runs an optional
 * callback.
 */
package app.blocker

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.overlay2.EvviRoCoroutine
import app.screen.isDialogShown
import com.willy.ratingbar.ScaleRatingBar
import data.blockstats.BlockItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService

/**
 * The object holds View references for the whole process lifetime, which is what this lint check
 * warns about.
 */
@SuppressLint("StaticFieldLeak")
object BlockOverlay {
    var overlayView: View? = null
    var windowManager: WindowManager? = null
    var titleView: TextView? = null
    var messageView: TextView? = null
    var subtitleView: TextView? = null
    var packageView: TextView? = null
    var buttonRow: LinearLayout? = null
    var ratingBar: ScaleRatingBar? = null
    var llRating: LinearLayout? = null
    var appIcon: ImageView? = null
    var leftButton: View? = null
    var rightButton: View? = null
    var cardView: CardView? = null
    var closeIcon: ImageView? = null
    var footerText: TextView? = null
    var footerRow: LinearLayout? = null
    var counterText: TextView? = null
    var heroIcon: ImageView? = null
    var heroRow: LinearLayout? = null
    var lastShownTime = 0L
    @JvmField val layoutParams = WindowManager.LayoutParams()


    fun showBlockOverlay(
        service: MyAccessibilityService,
        message: String,
        subtitle: String,
        openAppPackageName: String,
        blockItemType: BlockItemType
    ) {
        if (isDialogShown) return

        // Window and view work must run on the main thread. Note the argument order differs from
        // this method's: subtitle, then package, then message.
        GlobalScope.launch(Dispatchers.Main) {
            EvviRoCoroutine.showBlockOverlay(service, subtitle, openAppPackageName, message, blockItemType)
        }
    }


    fun showBlockMessage(
        service: MyAccessibilityService,
        message: String,
        packageName: String,
        itemType: BlockItemType
    ) {
        showBlockOverlay(service, message, "", packageName, itemType)
    }


    /**
     * Only an attached view is removed, so a second call is a no-op. If removeView throws, the
     * error is swallowed and neither the flag nor the count changes.
     */
    @JvmStatic fun removeOverlay(onRemove: (() -> Any?)? = null) {
        runCatching {

            if (windowManager != null && overlayView?.isAttachedToWindow == true) {
                windowManager?.removeView(overlayView) // Deal with the window removal

                isDialogShown = false
                AppSharedPrefs.BLOCK_WINDOW_COUNT += 1

                // A failing callback is swallowed here, after the count has already been
                // incremented.
                runCatching {
                    onRemove?.invoke()
                }
            }
        }
    }


}
