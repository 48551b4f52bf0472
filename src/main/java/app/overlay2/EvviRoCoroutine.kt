/*
 * Shows a full-screen block window from an accessibility service when an app or website is
 * blocked. The one suspend method inflates the block layout once and caches its child views in the
 * shared BlockOverlay fields, so later calls only reconfigure them. Each call may start
 * DorsaNixCoroutine in the background and sends the current browser to the configured block URL.
 * It then sets visibility, text and click listeners on the cached views from AppSharedPrefs
 * (feedback, premium status, custom wallpaper, message and URL). Last, it adds the view to the
 * window manager, but only while isDialogShown is false, and then sets that flag.
 */
package app.overlay2

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.graphics.Paint
import android.graphics.PixelFormat
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.auth.AuthHolder
import app.blocker.BlockOverlay
import app.blocker.EvviRoClickListener
import app.blocker.OfferClickListener
import app.blocker.loadPriceLabels
import app.continuation.SuspendTask as ContinuationTask
import app.blocker.ui.DorsaNixCoroutine
import app.log.LoggerHolder
import app.rating.RatingChangeListener
import app.res.Id
import app.res.Layout
import app.res.StringResources
import app.screen.isDialogShown
import app.strings.StringHelper
import app.util2.SharedUtils
import blocker.util.BlockerUtils
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.willy.ratingbar.ScaleRatingBar
import data.blockstats.BlockedItemType
import java.util.regex.Pattern
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.joda.time.DateTime

object EvviRoCoroutine {
    /**
     * url may be empty, as for app blocks. currentPackage is the foreground package: it is the
     * target of the redirect intent and is passed to DorsaNixCoroutine, ContinuationTask and
     * EvviRoClickListener. packageName is only shown as text.
     */
    suspend fun showBlockOverlay(
        accessibilityService: MyAccessibilityService,
        url: String,
        currentPackage: String?,
        packageName: String,
        blockedItemType: BlockedItemType
    ) {
        // This is one shared params object, changed on every call; the same instance is later
        // passed to addView.
        val layoutParams = BlockOverlay.layoutParams
        BlockOverlay.windowManager =
            accessibilityService.getSystemService("window") as WindowManager
        // An accessibility overlay window can be added by the service itself. FLAG_NOT_FOCUSABLE
        // keeps key input focus on the window behind while the overlay still gets touches.
        layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
        layoutParams.format = PixelFormat.TRANSLUCENT
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.windowAnimations =
            android.R.style.Animation_Toast // Set entrance/exit animations
        // Inflation happens once. Later calls reuse the cached views with whatever visibility and
        // text the previous call left, so each view state below is set on every call.
        if (BlockOverlay.overlayView == null) {
            LoggerHolder.logger.broadcastMessage()
            // With a null root the layout's own root params are dropped; size comes from
            // layoutParams when the view is added.
            BlockOverlay.overlayView =
                LayoutInflater.from(accessibilityService).inflate(Layout.app_block_window, null)
            BlockOverlay.llRating =
                BlockOverlay.overlayView?.findViewById<LinearLayout>(Id.llRatingBar)
            BlockOverlay.titleView = BlockOverlay.overlayView?.findViewById<TextView>(Id.btnClose)
            BlockOverlay.messageView = BlockOverlay.overlayView?.findViewById<TextView>(Id.btnClose2)
            BlockOverlay.subtitleView = BlockOverlay.overlayView?.findViewById<TextView>(Id.btnClose2SuggestionText)
            BlockOverlay.packageView = BlockOverlay.overlayView?.findViewById<TextView>(Id.txtPuMessage)
            BlockOverlay.ratingBar = BlockOverlay.overlayView?.findViewById<ScaleRatingBar>(Id.ratingBar)
            BlockOverlay.appIcon = BlockOverlay.overlayView?.findViewById<ImageView>(Id.closeButtonFirstTime)
            BlockOverlay.leftButton = BlockOverlay.overlayView?.findViewById(Id.premiumOfferInclude)
            BlockOverlay.rightButton = BlockOverlay.overlayView?.findViewById(Id.premiumOfferIncludeWeeklyPlan)

            BlockOverlay.footerText = BlockOverlay.overlayView?.findViewById<TextView>(Id.txtCustomMessage)
            BlockOverlay.footerRow = BlockOverlay.overlayView?.findViewById<LinearLayout>(Id.btnCustomize)
            BlockOverlay.counterText = BlockOverlay.overlayView?.findViewById<TextView>(Id.txtBlockedItem)
            BlockOverlay.heroIcon = BlockOverlay.overlayView?.findViewById<ImageView>(Id.imgBlockedItem)
            BlockOverlay.heroRow = BlockOverlay.overlayView?.findViewById<LinearLayout>(Id.blockItemLayout)
            BlockOverlay.cardView =
                BlockOverlay.overlayView?.findViewById<CardView>(Id.getPremiumButton)
            BlockOverlay.closeIcon = BlockOverlay.overlayView?.findViewById<ImageView>(Id.imgBg)
        }

        val currentTime = DateTime().millis
        // DorsaNixCoroutine runs only if at least 3000 ms have passed since lastShownTime.
        // For example, with a last show at 10_000 and now at 12_500, the gap is 2500 and nothing
        // is launched. This method never updates lastShownTime.
        if (currentTime - BlockOverlay.lastShownTime >= 3000) {
            GlobalScope.launch(Dispatchers.IO, block = DorsaNixCoroutine(url, currentPackage))
        }

        // The redirect runs when a URL was matched or when the foreground package is one of the
        // supported browsers, even with an empty url.
        if (url.length > 0 || BlockerUtils.getSupportedBrowsers()
                .any { it.packageName == currentPackage }
        ) {
            var customUrl = AppSharedPrefs.CUSTOM_BLOCK_URL
            if (customUrl.length == 0) customUrl = "http://google.com"
            val pattern = Pattern.compile("^(http://www\\.|https://www\\.|http://|https://|www\\.)")
            val matcher = pattern.matcher(customUrl)
            customUrl = matcher.replaceFirst("")
            if (customUrl.length == 0) customUrl = "google.com"
            // Redirect the current browser to the block URL
            try {
                // setPackage limits the VIEW intent to the browser in front.
                // FLAG_ACTIVITY_NEW_TASK is required because the context is a service and not an
                // Activity.
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("http://$customUrl"))
                i.putExtra("com.android.browser.application_id", currentPackage)
                i.putExtra("create_new_tab", false) // Open in the same tab
                i.putExtra("new_window", false) // Don't open in a new window
                i.putExtra("skip_tab_queue", false) // Don't skip the tab queue
                i.setPackage(currentPackage)
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                accessibilityService.startActivity(i)
            } catch (e: Exception) {
                // The second try drops CATEGORY_BROWSABLE and sets skip_tab_queue to true. If it
                // fails too, the user is sent to the home screen instead.
                try {
                    val i2 = Intent(Intent.ACTION_VIEW, Uri.parse("http://$customUrl"))
                    i2.putExtra("com.android.browser.application_id", currentPackage)
                    i2.putExtra("create_new_tab", false) // Open in the same tab
                    i2.putExtra("new_window", false) // Don't open in a new window
                    i2.putExtra("skip_tab_queue", true) // Skip the tab queue

                    i2.setPackage(currentPackage)
                    i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    accessibilityService.startActivity(i2)
                } catch (ex: Exception) {
                    accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
                    ex.printStackTrace()
                }
                LoggerHolder.logger.dispatchVoid()
            }
        }
        val sharedPref = AppSharedPrefs
        sharedPref.BLOCK_WINDOW_COUNT
        LoggerHolder.logger.broadcastMessage()
        sharedPref.BLOCK_WINDOW_COUNT
        // Only titleView and packageView are shown among these; the two message views and the app
        // icon stay hidden on each call.
        BlockOverlay.messageView?.visibility = View.GONE
        BlockOverlay.subtitleView?.visibility = View.GONE
        BlockOverlay.titleView?.visibility = View.VISIBLE
        BlockOverlay.appIcon?.visibility = View.GONE
        BlockOverlay.packageView?.visibility = View.VISIBLE
        BlockOverlay.packageView?.text = packageName
        // APP blocks show the hero row and start ContinuationTask on GlobalScope's default
        // dispatcher. WEBSITE blocks show the URL and hide the hero icon, and any other type hides
        // the whole row.
        if (blockedItemType === BlockedItemType.APP) {
            BlockOverlay.heroRow?.visibility = View.VISIBLE
            GlobalScope.launch { ContinuationTask(currentPackage, accessibilityService, 16).invoke(this) }

        } else if (blockedItemType === BlockedItemType.WEBSITE) {
            BlockOverlay.heroRow?.visibility = View.VISIBLE
            BlockOverlay.counterText?.text = url
            BlockOverlay.heroIcon?.visibility = View.GONE
        } else {
            BlockOverlay.heroRow?.visibility = View.GONE
        }
        // This runs for every type, so for APP blocks the counter shows url, which may be empty.
        BlockOverlay.counterText?.text = url
        // The rating row stays visible until FEEDBACK_GIVEN is set.
        if (sharedPref.FEEDBACK_GIVEN) {
            BlockOverlay.llRating?.visibility = View.GONE
        } else {
            BlockOverlay.llRating?.visibility = View.VISIBLE
        }
        BlockOverlay.ratingBar?.setOnRatingChangeListener(RatingChangeListener())

        sharedPref.BLOCK_WINDOW_COUNT
        if (!sharedPref.PREMIUM_SUB_STATUS) {
            SharedUtils.logAnalyticsEvent("blocking", "AppEvviRo", "show_premium_banner")
            // FirebaseAuth is fetched lazily. A failure is swallowed by runCatching, leaving auth
            // null, so currentUser and the timestamp below are null too.
            if (AuthHolder.auth == null) {
                runCatching {
                    AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                }
            }
            val firestoreUser1 = AuthHolder.auth?.currentUser
            val expiryTimestamp = firestoreUser1?.metadata?.creationTimestamp
            // The weekly plan is offered once the account is older than 7 days
            val listOfTenPlusExpiryDays = DateTime(expiryTimestamp)
            val expiryStr = listOfTenPlusExpiryDays.plusDays(7)
            val weeklyPlanUnlockedTimeStamp = expiryStr.millis
            val currentTime = DateTime().millis
            if (currentTime > weeklyPlanUnlockedTimeStamp) {
                BlockOverlay.rightButton?.visibility = View.VISIBLE
                BlockOverlay.leftButton?.visibility = View.GONE
            } else {
                BlockOverlay.leftButton?.visibility = View.VISIBLE
                BlockOverlay.rightButton?.visibility = View.GONE
            }

            // These price views are looked up on each call and not cached, then filled in on the
            // IO dispatcher by loadPriceLabels.
            val premiumOfferBanner =
                BlockOverlay.overlayView?.findViewById<CardView>(Id.premiumOfferBanner)
            val tvPrice = BlockOverlay.overlayView?.findViewById<TextView>(Id.tvPrice)
            val tvOriginalPrice = BlockOverlay.overlayView?.findViewById<TextView>(Id.tvOriginalPrice)
            val tvCurrentPrice =
                BlockOverlay.overlayView?.findViewById<TextView>(Id.user_purchased_premium)
            val tvDiscount = BlockOverlay.overlayView?.findViewById<TextView>(Id.tvDiscount)

            // Weekly Plan
            val weeklyPremiumOfferBanner =
                BlockOverlay.rightButton?.findViewById<CardView>(Id.getWeeklyPlanButton)
            val tv_terms_conditions_hidden_button =
                BlockOverlay.rightButton?.findViewById<TextView>(Id.termsAndConditions)
            tv_terms_conditions_hidden_button?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // nextInt's upper bound is exclusive, so end is 7 to 23 and start is 5 to 10, drawn
            // again on every show.
            val end = Random.nextInt(7, 24)
            val start = Random.nextInt(5, 11)
            GlobalScope.launch(Dispatchers.IO) { loadPriceLabels(tvPrice, tvOriginalPrice, tvDiscount, tvCurrentPrice, end, start) }
            // The integer argument tells one OfferClickListener source from another: 0 for the
            // main card, 1 for weekly, 2 for terms and 3 for the footer row.
            BlockOverlay.cardView?.setOnClickListener(OfferClickListener(0))
            weeklyPremiumOfferBanner?.setOnClickListener(
                OfferClickListener(1)
            )
            tv_terms_conditions_hidden_button?.setOnClickListener(
                OfferClickListener(2)
            )
        } else {
            // Premium users see neither offer; the listeners set in earlier non-premium calls stay
            // on the hidden views.
            BlockOverlay.leftButton?.visibility = View.GONE
            BlockOverlay.rightButton?.visibility = View.GONE
        }

        sharedPref.BLOCK_WINDOW_COUNT
        LoggerHolder.logger.broadcastMessage()

        // The title view, found under the Id btnClose, gets a listener built from this call's url,
        // service and package, replacing the previous one.
        BlockOverlay.titleView?.setOnClickListener(EvviRoClickListener(url, accessibilityService, currentPackage))
        // The footer row is hidden as soon as any customization exists: an active wallpaper, a
        // custom message or a custom URL.
        if (sharedPref.CUSTOM_WALLPAPER_ACTIVE || sharedPref.CUSTOM_BLOCK_MESSAGE.length > 0 || sharedPref.CUSTOM_BLOCK_URL.length > 0) {
            BlockOverlay.footerRow?.visibility = View.GONE
        } else {
            BlockOverlay.footerRow?.visibility = View.VISIBLE
        }
        BlockOverlay.footerRow?.setOnClickListener(OfferClickListener(3))

        // The wallpaper is loaded only if it is both active and set. Coil loads it into the
        // closeIcon view, filling its bounds, and with allowHardware(false) it asks for a software
        // bitmap.
        if (sharedPref.CUSTOM_WALLPAPER_ACTIVE && sharedPref.CUSTOM_WALLPAPER.length > 0) {
            val imageView = BlockOverlay.closeIcon
            if (imageView != null) {
                val uriString = sharedPref.CUSTOM_WALLPAPER
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(uriString)
                    .target(imageView)
                    .scale(Scale.FILL)
                    .allowHardware(false)
                    .build()
                imageLoader.enqueue(request)
            }
            BlockOverlay.closeIcon?.visibility = View.VISIBLE
        } else {
            BlockOverlay.closeIcon?.visibility = View.GONE
        }

        BlockOverlay.footerText?.visibility = View.VISIBLE
        // The footer shows the custom block message, or the default string when none is stored.
        if (sharedPref.CUSTOM_BLOCK_MESSAGE
                .length == 0
        ) BlockOverlay.footerText?.text =
            StringHelper.getString(
                StringResources.blocked_by_website_blocker
            ) else BlockOverlay.footerText?.text = sharedPref.CUSTOM_BLOCK_MESSAGE
        // runCatching swallows addView failures such as a bad window token. isDialogShown is set
        // only after addView succeeds, so a failed add is tried again on the next call, while a
        // success keeps further calls from adding the same view a second time.
        runCatching {
            if (!isDialogShown) {
                val overlayView = BlockOverlay.overlayView
                if (overlayView != null) {
                    overlayView.isAttachedToWindow
                    BlockOverlay.windowManager?.addView(BlockOverlay.overlayView, layoutParams)
                    isDialogShown = true
                    SharedUtils.logAnalyticsEvent("blocking", "AppEvviRo", "show_block_window")
                }
            }
        }
    }
}
