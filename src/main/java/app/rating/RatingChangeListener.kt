package app.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.blocker.BlockOverlay
import app.context.AppContextHolder
import com.willy.ratingbar.BaseRatingBar
import kotlin.math.roundToInt
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * The star row on the block window. A rating the user gives counts as feedback given, so the row
 * is hidden and not shown again; four or five stars close the window and open the app's store
 * page so the rating can be left there.
 */
class RatingChangeListener : BaseRatingBar.OnRatingChangeListener {
    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        if (!fromUser) return
        val stars = rating.roundToInt()
        if (stars <= 0) return
        AppSharedPrefs.FEEDBACK_GIVEN = true
        BlockOverlay.llRating?.visibility = View.GONE
        if (stars >= 4) {
            AppSharedPrefs.IS_USER_GIVEN_HIGH_RATING = true
            BlockOverlay.removeOverlay()
            openStorePage()
        }
    }

    private fun openStorePage() {
        val context = AppContextHolder.appContext()
        val packageName = context.packageName
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(flags),
            )
        } catch (e: ActivityNotFoundException) {
            runCatching {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                    ).addFlags(flags),
                )
            }
        }
    }
}
