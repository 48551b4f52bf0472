/*
 * Runs one of several click responses, chosen by actionId, as a no-argument function object. Each
 * constructor packs its inputs into one state slot and two untyped slots, and invoke casts them
 * back for its branch, so a constructor and its branch must agree on which slot holds what. The
 * responses change the held state, log analytics, start activities, save through a view model or a
 * shared-preference flag, or launch background work. ComposeContentLambda builds instances as
 * click handlers, and one instance can run on every click.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel
import app.blocker2.FirebaseUserReloader
import app.browser.openInChrome
import app.log.AppLogger
import app.settings.SettingsIdentifier
import app.ui.lngMsg
import app.util.AppContext
import app.util.LegalLink
import app.util.PlayStoreUrl
import app.util2.SharedUtils
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import app.billing.PremiumSource
import v4.PremiumNavigator
import app.premium.PremiumPlans
import callback.Analytics
import com.airbnb.mvrx.Async
import com.revenuecat.purchases.PackageType
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import org.syretec.dorsanix.features.calsaRoWindow.component.Wallpaper

class UiClickAction : () -> Unit {
    /**
     * Ids 0 to 6 have their own branches; 7 and any other value use the wallpaper branch.
     */
    private val actionId: Int
    private val stateHolder: MutableState<*>
    /**
     * Both slots are untyped, and each branch decides their types by casting; a mismatch throws
     * ClassCastException on click, not at construction.
     */
    private val firstArg: Any?
    private val secondArg: Any?

    constructor(
        actionId: Int,
        stateHolder: MutableState<*>,
        secondArg: Any?,
        firstArg: Any?,
    ) {
        // The parameters arrive as (secondArg, firstArg) but are stored by name, so callers pass
        // the second slot before the first.
        this.actionId = actionId
        this.stateHolder = stateHolder
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Stores plans in secondArg and the view model in firstArg, which is where ids 0 and 1 read
     * them.
     */
    constructor(stateHolder: MutableState<Boolean>, plansSource: IntroPremiumNewViewModel, plans: State<Async<NewPurchasePremiumPlanDataItem>>, actionId: Int) : this(actionId, stateHolder, plans, plansSource)

    /**
     * Stores the picked [ScheduleSessionModel] in [stateHolder] and sets the
     * flag held in [secondArg] to `true`.
     */
    constructor(model: ScheduleSessionModel, stateHolder: MutableState<ScheduleSessionModel?>, secondState: MutableState<Boolean>) : this(2, stateHolder, secondState, model)

    /**
     * Uses id 7, which reaches the final branch: the view model goes to secondArg, the wallpaper
     * to firstArg, and the flag state becomes stateHolder.
     */
    constructor(selectedWallpaperState: CalsaRoWindowViewModel, item: Wallpaper, showCustomWallpaperState: MutableState<Boolean>) : this(7, showCustomWallpaperState, selectedWallpaperState, item)

    /**
     * Uses id 3: the clicked model goes to secondArg and the context to firstArg.
     */
    constructor(model: SettingsPageDataModel, stateHolder: MutableState<Boolean>, context: Context) : this(3, stateHolder, model, context)

    override fun invoke() {
        // The state is widened to MutableState<Any?> so each branch can write its own type. Reads
        // cast back to Boolean or Int and throw if the state holds something else.
        @Suppress("UNCHECKED_CAST")
        val s0 = stateHolder as MutableState<Any?>
        when (actionId) {
            /**
             * Toggles the flag and selects a plan when the current plan is
             * monthly or weekly.
             */
            0 -> {
                // The plan check runs after the toggle. If the Async holds no value, both safe
                // calls give null and no plan is selected. A MONTHLY or WEEKLY package switches to
                // the default plan, and any other type leaves the selection alone.
                s0.value = !(s0.value as Boolean)
                @Suppress("UNCHECKED_CAST")
                val plans = secondArg as State<Async<NewPurchasePremiumPlanDataItem>>
                if (plans.value()?.planPackage?.packageType == PackageType.MONTHLY ||
                    plans.value()?.planPackage?.packageType == PackageType.WEEKLY
                ) {
                    (firstArg as IntroPremiumNewViewModel).selectPlan(PremiumPlans.defaultPlan())
                }
            }
            /**
             * Same as handler 0, with an analytics event after the toggle.
             */
            1 -> {
                s0.value = !(s0.value as Boolean)
                // The last argument negates the new value, so it equals the value before the
                // toggle. For example, false becomes true and the event receives false.
                Analytics.logSwitchEvent("clicked_show_", "premium", "PlansBottomView", !(s0.value as Boolean))
                @Suppress("UNCHECKED_CAST")
                val plans = secondArg as State<Async<NewPurchasePremiumPlanDataItem>>
                if (plans.value()?.planPackage?.packageType == PackageType.MONTHLY ||
                    plans.value()?.planPackage?.packageType == PackageType.WEEKLY
                ) {
                    (firstArg as IntroPremiumNewViewModel).selectPlan(PremiumPlans.defaultPlan())
                }
            }
            /**
             * Stores [firstArg] into [stateHolder] and sets the flag in
             * [secondArg] to `true`.
             */
            2 -> {
                // The model is stored before the flag is raised, so anything reacting to the flag
                // sees the new selection.
                s0.value = (firstArg as ScheduleSessionModel)
                @Suppress("UNCHECKED_CAST")
                SharedUtils.setBooleanState(secondArg as MutableState<Boolean>, true)
            }
            /**
             * Handles a settings row: [firstArg] is the [Context], [secondArg]
             * the clicked [SettingsPageDataModel].
             */
            3 -> {
                val context = (firstArg as Context)
                val item = (secondArg as SettingsPageDataModel)
                // Any identifier not listed below does nothing beyond the cast.
                when (item.identifiers) {
                    SettingsIdentifier.SIGN_IN -> {
                        SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "account")
                        s0.value = (true)
                    }
                    SettingsIdentifier.FEEDBACK -> {
                        SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "feedback")
                        // Non-premium users get an email compose intent, and premium users take
                        // the reload path instead.
                        if (!AppSharedPrefs.PREMIUM_SUB_STATUS) {
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SENDTO
                            shareIntent.data = Uri.parse("mailto:")
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context
                            // is not an Activity.
                            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.support_email_subject))
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "")
                            Intent.createChooser(shareIntent, "Share via")
                            // If no app can handle the intent, the error is reported and a retry
                            // message is shown instead of crashing.
                            try {
                                context.startActivity(shareIntent)
                            } catch (e: Exception) {
                                AppLogger.report()
                                lngMsg(R.string.something_went_wrong_try_again)
                            }
                        } else {
                            // Premium users: reload the signed-in user, then the support page.
                            // On this path context must be an Activity, or the cast throws.
                            FirebaseUserReloader.reloadCurrentUser(
                                context as Activity
                            )
                        }
                    }
                    SettingsIdentifier.TERMS_OF_USE -> {
                        SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "terms")
                        context.openInChrome(LegalLink.TERMS.value)
                    }
                    SettingsIdentifier.POLICY -> {
                        SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "policy")
                        context.openInChrome(LegalLink.POLICY.value)
                    }
                    SettingsIdentifier.SHARE -> {
                        SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "share")
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.type = "text/plain"
                        // Both strings come from the app-wide context, not from the passed one.
                        // The text is the description, a blank line, and then the store URL.
                        intent.putExtra(Intent.EXTRA_SUBJECT, AppContext.context().getString(R.string.share_text_title))
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            AppContext.context().getString(R.string.share_text_description) + "\n\n" + PlayStoreUrl.APP_PLAY_STORE.value
                        )
                        Intent.createChooser(intent, "Share via")
                        // This start has no try block, so a failure here propagates to the caller.
                        context.startActivity(intent)
                    }
                    else -> {}
                }
            }

            4 -> {
                // For premium users this switches between showing 5 items and the full list. For
                // example, with a value of 5 and 12 items it becomes 12, and the next click
                // returns it to 5. Any value other than 5 resets to 5.
                if (AppSharedPrefs.PREMIUM_SUB_STATUS == true) {
                    SharedUtils.logAnalyticsEvent("homePage", "AllowAccessPermissionPage", "view_all")
                    if ((s0.value as Int) == 5) {
                        s0.value =  (secondArg as List<*>).size
                    } else {
                        s0.value =  5
                    }
                } else {
                    SharedUtils.logAnalyticsEvent("homePage", "AllowAccessPermissionPage", "premium_banner_click")
                    // Non-premium users are sent to the premium screen with the Context from
                    // firstArg.
                    PremiumNavigator.startPremiumActivity(firstArg as Context, PremiumSource.FROM_FLOATING)
                }
            }
            5 -> {
                if (AppSharedPrefs.PREMIUM_SUB_STATUS == true) {
                    if ((s0.value as Int) == 5) {
                        // The list is read from the State at click time, so its current size is
                        // used. Unlike id 4, this branch logs no analytics event.
                        s0.value = ((firstArg as State<*>).value as List<*>).size
                    } else {
                        s0.value = 5
                    }
                } else {
                    PremiumNavigator.startPremiumActivity(secondArg as Context, PremiumSource.FROM_FLOATING)
                }
            }
            6 -> {
                // The status is reset at once, while unblockWebsite runs later on the IO
                // dispatcher. invoke returns before unblocking finishes, and the work stops if the
                // view model scope is cancelled.
                s0.value = LongSentenceShowStatus(false)
                val model = secondArg as MainActivityPageViewModel
                val website = firstArg as String
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.unblockWebsite(website)
                }
            }
            else ->{
                // Reached by the wallpaper constructor's id 7. The view model saves the
                // wallpaper's id and image URL, and then the flag state and the preference flag
                // are both set to true.
                val wallpaper = firstArg as Wallpaper
                (secondArg as CalsaRoWindowViewModel).saveWallpaper(wallpaper.id, wallpaper.imageUrl)
                s0.value = true
                AppSharedPrefs.CUSTOM_WALLPAPER_ACTIVE = true

            }
        }
    }
}
