package app.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.airbnb.mvrx.Async
import com.revenuecat.purchases.PackageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import org.syretec.dorsanix.features.calsaRoWindow.component.Wallpaper
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel
import org.syretec.dorsanix.features.onboarding.activity.PremiumFlotingActivity
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import app.billing.PremiumSource
import app.browser.openInChrome
import callback.Analytics
import app.log.AppLogger
import app.premium.PremiumPlans
import app.settings.SettingsIdentifier
import app.ui.lngMsg
import app.util.AppContext
import app.blocker2.FirebaseUserReloader
import app.util.LegalLink
import app.util.PlayStoreUrl
import app.util2.SharedUtils

/**
 * Click handler that runs one of several actions picked by actionId. What stateHolder, firstArg
 * and secondArg hold depends on that id. Each branch casts them, so a wrong type fails with a
 * ClassCastException only when the click happens.
 */
class UiClickActionPendingKinds : () -> Unit {
    private val actionId: Int
    private val stateHolder: MutableState<*>
    private val firstArg: Any?
    private val secondArg: Any?

    constructor(
        actionId: Int,
        stateHolder: MutableState<*>,
        secondArg: Any?,
        firstArg: Any?,
    ) {
        // The parameter order puts secondArg before firstArg. Every secondary constructor depends
        // on that order when it forwards.
        this.actionId = actionId
        this.stateHolder = stateHolder
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Forwards plans as secondArg and plansSource as firstArg, which is what handlers 0 and 1 cast
     * them to.
     */
    constructor(stateHolder: MutableState<Boolean>, plansSource: IntroPremiumNewViewModel, plans: State<Async<NewPurchasePremiumPlanDataItem>>, actionId: Int) : this(actionId, stateHolder, plans, plansSource)
    /**
     * Any id outside 0 to 6 falls to the else branch, so 7 here runs the wallpaper save.
     */
    constructor(selectedWallpaperState: CalsaRoWindowViewModel, item: Wallpaper, showCustomWallpaperState: MutableState<Boolean>) : this(7, showCustomWallpaperState, selectedWallpaperState, item)

    /**
     * Stores the picked [ScheduleSessionModel] in [stateHolder] and sets the
     * flag held in [secondArg] to `true`.
     */
    constructor(model: ScheduleSessionModel, stateHolder: MutableState<ScheduleSessionModel?>, secondState: MutableState<Boolean>) : this(2, stateHolder, secondState, model)
    // The settings-row constructor (kind 3) is in src/main/java/app/dialogs/UiClickAction.kt.

    override fun invoke() {
        // This cast is unchecked; the held value's real type is only checked by each branch's own
        // cast.
        @Suppress("UNCHECKED_CAST")
        val s0 = stateHolder as MutableState<Any?>
        when (actionId) {
            /**
             * Toggles the flag and selects a plan when the current plan is
             * monthly or weekly.
             */
            0 -> {
                s0.value = !(s0.value as Boolean)
                @Suppress("UNCHECKED_CAST")
                val plans = secondArg as State<Async<NewPurchasePremiumPlanDataItem>>
                // If the plans are not loaded, the safe calls give null, the check is false and
                // the current plan stays selected.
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
                // Logs the value from before the toggle: when false becomes true, false is logged.
                Analytics.logEvent("clicked_show_", "premium", "PlansBottomView", !(s0.value as Boolean))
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
                s0.value = (firstArg as ScheduleSessionModel)
                @Suppress("UNCHECKED_CAST")
                SharedUtils.setBooleanState(secondArg as MutableState<Boolean>, true)
            }
            // Kind 3 (with the premium step of the feedback row) is in src/main/java/app/dialogs/UiClickAction.kt.

            else ->{
                // Reached for every id not matched above, including 7 from the wallpaper
                // constructor.
                val wallpaper = firstArg as Wallpaper
                (secondArg as CalsaRoWindowViewModel).saveWallpaper(wallpaper.id, wallpaper.imageUrl)
                s0.value = true
                // Also persists that a custom wallpaper is in use, separately from the state flag.
                AppSharedPrefs.CUSTOM_WALLPAPER_ACTIVE = true

            }
        }
    }
}
