/*
 * Turns shared-preference changes into state updates for one screen's view model, so the screen
 * follows settings changed from anywhere. An instance is bound to a single view model, and
 * caseIndex decides which screen's key table applies. Each handler reads the new value from
 * AppSharedPrefs, not from the SharedPreferences passed in. It then dispatches an updater that
 * copies the state, or calls a method on the view model. The same key, such as prevent_uninstall,
 * can be handled by several instances, each in its own way.
 */
package app.homepage.state
import store.actionDispatcher
import store.sendAction
import m5.q_2

import android.content.SharedPreferences
import app.init.PendingActionsManager
import app.landing.PremiumStatusAction
import app.logging.LoggerHolder
import app.mainactivity.MainActivityStateUpdater
import app.mvi.ViewModel
import app.reducers.StateReducer
import app.referral.ReferralStateUpdater
import app.strict.StrictStateUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pageactions.TaskContinuation
import xc.AppScopeHolder
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accountPage.AccountPageViewModel
import org.syretec.dorsanix.features.homePage.HomePageViewModel
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.referral.ReferralViewModel
import org.syretec.dorsanix.features.strictPage.StrictPageViewModel

/**
 * caseIndex picks the cast: 0 HomePageViewModel, 1 LandingPageViewModel, 2
 * MainActivityPageViewModel, 3 ReferralViewModel, 4 AccountPageViewModel, any other value
 * StrictPageViewModel; a mismatch with viewModel throws ClassCastException on the first change.
 */
class PrefChangeListener(val viewModel: ViewModel, val caseIndex: Int) : SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * A null key matches no string branch, so only the log line, and for case 0 the launch, run.
   */
  override fun onSharedPreferenceChanged(sp: SharedPreferences, key: String?) {
   when(caseIndex) {
     0 -> with(viewModel as HomePageViewModel){
      LoggerHolder.logger.log()
      // The running blocker takes a switch change at once, whichever way it was made.
      AppScopeHolder.scope.launch(Dispatchers.IO) { TaskContinuation(12)(null) }
      when (key) {
        "web_curtain" -> run {
          // The curtain counts as on when either curtain mode is enabled
          val d = AppSharedPrefs.WEB_CURTAIN || AppSharedPrefs.WEB_CURTAIN_WITH_APPS
          // Both curtain keys dispatch the same combined flag to slot 15: with WEB_CURTAIN false
          // and WEB_CURTAIN_WITH_APPS true, slot 15 gets true.
          actionDispatcher.dispatch(BooleanStateUpdater(15, d))
          // The key and its own flag, not the combined value, are passed to runIfSignedIn.
          runIfSignedIn("web_curtain", AppSharedPrefs.WEB_CURTAIN)
        }

        "web_curtain_with_apps" -> run {
          val d = AppSharedPrefs.WEB_CURTAIN || AppSharedPrefs.WEB_CURTAIN_WITH_APPS
          actionDispatcher.dispatch(BooleanStateUpdater(15, d))
          runIfSignedIn("web_curtain_with_apps", AppSharedPrefs.WEB_CURTAIN_WITH_APPS)
        }

        "prevent_uninstall" -> run {
          // Each filter key below follows the same pattern: dispatch its flag to a fixed slot,
          // then pass the key and the same flag to runIfSignedIn.
          actionDispatcher.dispatch(BooleanStateUpdater(4, AppSharedPrefs.PREVENT_UNINSTALL))
          runIfSignedIn("prevent_uninstall", AppSharedPrefs.PREVENT_UNINSTALL)
        }

        "adult_filter" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(5, AppSharedPrefs.ADULT_FILTER))
          runIfSignedIn("adult_filter", AppSharedPrefs.ADULT_FILTER)
        }

        "family_filter" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(1, AppSharedPrefs.FAMILY_FILTER))
          runIfSignedIn("family_filter", AppSharedPrefs.FAMILY_FILTER)
        }

        "shopping_filter" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(0, AppSharedPrefs.SHOPPING_FILTER))
          runIfSignedIn("shopping_filter", AppSharedPrefs.SHOPPING_FILTER)
        }

        "social_media_filter" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(14, AppSharedPrefs.SOCIAL_MEDIA_FILTER))
          runIfSignedIn("social_media_filter", AppSharedPrefs.SOCIAL_MEDIA_FILTER)
        }

        "entertainment_filter" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(16, AppSharedPrefs.ENTERTAINMENT_FILTER))
          runIfSignedIn("entertainment_filter", AppSharedPrefs.ENTERTAINMENT_FILTER)
        }

        "gambling_filter" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(13, AppSharedPrefs.GAMBLING_FILTER))
          runIfSignedIn("gambling_filter", AppSharedPrefs.GAMBLING_FILTER)
        }

        "block_in_app_browser" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(2, AppSharedPrefs.BLOCK_IN_APP_BROWSER))
          runIfSignedIn("block_in_app_browser", AppSharedPrefs.BLOCK_IN_APP_BROWSER)
        }

        "block_insta_search" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(3, AppSharedPrefs.BLOCK_INSTA_SEARCH))
          runIfSignedIn("block_insta_search", AppSharedPrefs.BLOCK_INSTA_SEARCH)
        }

        "block_insta_reels" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(6, AppSharedPrefs.BLOCK_INSTA_REELS))
          runIfSignedIn("block_insta_reels", AppSharedPrefs.BLOCK_INSTA_REELS)
        }

        "block_video_search" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(7, AppSharedPrefs.BLOCK_VIDEO_SEARCH))
          runIfSignedIn("block_video_search", AppSharedPrefs.BLOCK_VIDEO_SEARCH)
        }

        "ai_apps_filter" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(8, AppSharedPrefs.AI_APPS_FILTER))
          runIfSignedIn("ai_apps_filter", AppSharedPrefs.AI_APPS_FILTER)
        }

        "block_unsupported_browser_status" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(9, AppSharedPrefs.BLOCK_UNSUPPORTED_BROWSER_STATUS))
          runIfSignedIn("block_unsupported_browser_status", AppSharedPrefs.BLOCK_UNSUPPORTED_BROWSER_STATUS)
        }

        "block_image_search" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(10, AppSharedPrefs.BLOCK_IMAGE_SEARCH))
          runIfSignedIn("block_image_search", AppSharedPrefs.BLOCK_IMAGE_SEARCH)
        }

        "block_snapchat_stories" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(11, AppSharedPrefs.BLOCK_SNAPCHAT_STORIES))
          runIfSignedIn("block_snapchat_stories", AppSharedPrefs.BLOCK_SNAPCHAT_STORIES)
        }

        "custom_wallpaper_active" -> run {
          // Unlike the other flags, this key only updates state and is not passed to
          // runIfSignedIn.
          actionDispatcher.dispatch(BooleanStateUpdater(12, AppSharedPrefs.CUSTOM_WALLPAPER_ACTIVE))
        }

        "block_yt_shorts" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(18, AppSharedPrefs.BLOCK_YT_SHORTS))
          runIfSignedIn("block_yt_shorts", AppSharedPrefs.BLOCK_YT_SHORTS)
        }

        "is_pattern_lock_enabled" -> run {
          actionDispatcher.dispatch(BooleanStateUpdater(17, AppSharedPrefs.IS_PATTERN_LOCK_ENABLED))
          runIfSignedIn("is_pattern_lock_enabled", AppSharedPrefs.IS_PATTERN_LOCK_ENABLED)
        }

        "custom_block_message" -> run {
          // StateUpdater case 0 copies HomePageState with customEvviRoMessage set to this string.
          actionDispatcher.dispatch(StateUpdater(AppSharedPrefs.CUSTOM_BLOCK_MESSAGE, 0))
        }

        "custom_block_url" -> run {
          // StateUpdater case 1 copies HomePageState with customBlockUrl set to this string.
          actionDispatcher.dispatch(StateUpdater(AppSharedPrefs.CUSTOM_BLOCK_URL, 1))
        }

      }
    }
     1 -> with(viewModel as LandingPageViewModel){
      LoggerHolder.logger.log()
      when (key) {
        "premium_sub_status" -> {
          // This view model, a PremiumStatusAction, Dispatchers.IO and StateReducer(10) are handed
          // to q_2.b.
          q_2.b(this, PremiumStatusAction(this, null, 0), Dispatchers.IO, StateReducer(10))
        }
      }
    }
     2 -> with(viewModel as MainActivityPageViewModel){
      LoggerHolder.logger.log()
      when (key) {
        "feedback_given" -> {
          // Only a change to true updates state; turning the flag back to false dispatches
          // nothing.
          if (AppSharedPrefs.FEEDBACK_GIVEN) {
            actionDispatcher.dispatch(BooleanStateUpdater(20, false))
          }
        }
        "prevent_uninstall" -> {
          // This key also has a handler on the home page, so one change can update both screens.
          sendAction(MainActivityStateUpdater(21))
        }
        "premium_sub_status" -> {
          // Premium status goes through actionDispatcher.dispatch, while the other keys in this
          // case use sendAction.
          actionDispatcher.dispatch(MainActivityStateUpdater(19))
        }

        "switch_page_switches_premium_status" -> {
          sendAction(MainActivityStateUpdater(16))
        }
        "long_sentence" -> {
          sendAction(MainActivityStateUpdater(18))
        }
        "is_qr_buddy_enabled" -> {
          sendAction(MainActivityStateUpdater(17))
        }
        "is_pattern_lock_enabled" -> {
          sendAction(MainActivityStateUpdater(15))
        }
        "is_prevent_log_out_and_delete_account" -> {
          sendAction(MainActivityStateUpdater(20))
        }

      }
    }
     3 -> with(viewModel as ReferralViewModel){
      LoggerHolder.logger.log()
      when (key) {
        "referral_points" -> {
          // Points and count each have their own updater, 27 and 28, so a change to one key
          // refreshes only that value.
          actionDispatcher.dispatch(ReferralStateUpdater(27))
        }
        "referral_count" -> {
          actionDispatcher.dispatch(ReferralStateUpdater(28))
        }
      }
    }
     4 -> with(viewModel as AccountPageViewModel){
      LoggerHolder.logger.log()
      when (key) {
        "sub_status" -> {
          // A subscription change makes the account page reload its data instead of patching
          // state.
          loadAccount()
        }
      }
    }
     else -> with(viewModel as StrictPageViewModel){
      LoggerHolder.logger.log()
      when (key) {
        "pending_actions_json" -> {
          // The pending actions are read again through PendingActionsManager, not parsed from the
          // changed value, and the result is dispatched as one update.
          val d = PendingActionsManager.getPendingActions()
          actionDispatcher.dispatch(StrictStateUpdater(d))
        }
      }
    }
   }
  }
}
