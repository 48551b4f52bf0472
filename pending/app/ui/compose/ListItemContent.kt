/*
 * Renders one of two lazy-list rows, chosen by which public constructor built the object: a card
 * of frequently accessed websites, or the prevent-uninstall setting switch. Both constructors fill
 * the same seven untyped private fields, so each field holds different data depending on the
 * switch id, and invoke casts the fields back to the types its branch expects. In the website
 * branch, the visible-count state limits how many rows are drawn, and the view all/view less row
 * hands that state to viewAllClickable. Each website row's click goes to onFrequentWebsiteClick.
 * In the switch branch, toggling calls onPreventUninstallToggle with the activity-result launcher
 * and the device-admin state.
 */
package app.ui.compose

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.onboarding.premium.BlockerHelpers
import app.ui.components.SettingSwitchItem
import app.util.AppTypography
import app.util.Dimens
import com.airbnb.mvrx.Async
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.database.addedWebsite.AddWebsiteModel
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.statisticsPage.StatisticsPageViewModel

/**
 * The fields are shared slots whose contents depend on the switch id. With id 0 they hold the
 * visible count, the website list, the added-websites state and the two view models. With id 1 the
 * same slots carry the setting state, the prevent-uninstall state, the enabled state, the launcher
 * and the device-admin state.
 */
internal class ListItemContent private constructor(
    private val `$switchId`: Int,
    private val `$visibleCount$delegate`: MutableState<*>,
    private val `$websites$delegate`: State<*>,
    private val `$context`: Context,
    private val `$addedWebsitesState$delegate`: State<*>,
    private val `$viewModel`: Any,
    private val `$statisticsViewModel`: Any
) {

    /**
     * Selects switch id 0. The view models go into the two Any slots, and the website branch casts
     * them back.
     */
    constructor(
        visibleCount: MutableState<Int>,
        websites: State<List<Pair<String, Int>>>,
        context: Context,
        addedWebsitesState: State<Async<List<AddWebsiteModel>>>,
        viewModel: MainActivityPageViewModel,
        statisticsViewModel: StatisticsPageViewModel
    ) : this(0, visibleCount, websites, context, addedWebsitesState, viewModel, statisticsViewModel)

    /**
     * Selects switch id 1. Arguments are reordered to match the casts in the else branch:
     * settingState goes to the visible-count slot, preventUninstallEnabled to the websites slot,
     * isEnabled to the added-websites slot, launcher to the first view-model slot and
     * deviceAdminState to the second.
     */
    constructor(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        settingState: MutableState<Boolean>,
        preventUninstallEnabled: State<Boolean>,
        isEnabled: State<Boolean>,
        deviceAdminState: MutableState<Boolean>
    ) : this(1, settingState, preventUninstallEnabled, context, isEnabled, launcher, deviceAdminState)

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any id other than 0 falls to the setting-switch branch, so the casts there rely on the
        // second constructor having set the fields.
        when (`$switchId`) {
            0 -> {
                // These casts succeed only because the first constructor stored these exact types;
                // any other contents would throw ClassCastException here.
                val viewModel = `$viewModel` as MainActivityPageViewModel
                val statisticsViewModel = `$statisticsViewModel` as StatisticsPageViewModel
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.scaledDp(20))
                        .background(Color.White, RoundedCornerShape(Dimens.scaledDp(16)))
                        .padding(Dimens.scaledDp(14))
                ) {
                    Text(
                        text = stringResource(R.string.frequently_accessed_websites),
                        style = AppTypography.headlineMedium.copy(
                            color = colorResource(R.color.color_803FF1),
                            fontSize = Dimens.scaledSp(16).sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    Spacer(modifier = Modifier.height(Dimens.scaledDp(16)))
                    // Reading the state value during composition makes this card recompose when
                    // the website list changes.
                    val list = `$websites$delegate`.value as List<Pair<String, Int>>
                    if (list.isNotEmpty()) {
                        val context = `$context`
                        val addedWebsitesState = `$addedWebsitesState$delegate`
                        // Only the first visibleCount websites are listed
                        val visibleList = list.take(`$visibleCount$delegate`.value as Int)
                        // take returns the whole list when the count is larger than its size. For
                        // example, a count of 5 with 3 websites draws all 3.
                        visibleList.forEach { (url, visitCount) ->
                            val addedWebsite = (addedWebsitesState.value as Async<List<AddWebsiteModel>>)()
                                ?.find { it.website == url }
                            // A website counts as blocked when it appears in the added-websites
                            // list. While that Async holds no value, invoking it gives null, find
                            // is skipped, and every row shows as unblocked.
                            val isBlocked = addedWebsite != null
                            // Keyed on the URL and the captured inputs, so each row keeps the same
                            // click lambda across recompositions until one of these changes.
                            val onClick = remember(url, context, addedWebsitesState, viewModel, statisticsViewModel) {
                                {
                                    onFrequentWebsiteClick(url, context, viewModel, statisticsViewModel, addedWebsitesState)
                                }
                            }
                            // Draws one row with its visit count, its blocked flag and the
                            // remembered click handler.
                            BlockerHelpers.showBlocklistItem(url, visitCount, isBlocked, onClick)
                        }
                        // The view all / view less toggle is only needed when there are more than five websites
                        if ((`$websites$delegate`.value as List<*>).size > 5) {
                            // Checks the full list size, not visibleList, so the toggle stays
                            // visible after expanding. With 8 websites the row shows whether 5 or
                            // 8 of them are visible.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .composed {
                                        // viewAllClickable receives the visible-count state and
                                        // the full website list; composed lets it use
                                        // composition-scoped state inside the modifier.
                                        viewAllClickable(`$visibleCount$delegate`, context, `$websites$delegate`)
                                    }
                                    .padding(top = Dimens.scaledDp(8)),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Row(
                                    modifier = Modifier.padding(
                                        horizontal = Dimens.scaledDp(16),
                                        vertical = Dimens.scaledDp(8)
                                    ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The crown appears only while the shared-prefs premium flag,
                                    // read at composition, is false.
                                    if (!AppSharedPrefs.PREMIUM_SUB_STATUS) {
                                        Image(
                                            painter = painterResource(R.drawable.ic_crown),
                                            contentDescription = null,
                                            modifier = Modifier.size(Dimens.scaledDp(25))
                                        )
                                        Spacer(modifier = Modifier.width(Dimens.scaledDp(8)))
                                    }
                                    // The label depends on the count being exactly 5. For example,
                                    // a count of 5 shows view all, and a count of 8 shows view
                                    // less.
                                    val label = if (`$visibleCount$delegate`.value as Int == 5) {
                                        R.string.view_all
                                    } else {
                                        R.string.view_less
                                    }
                                    Text(
                                        text = stringResource(label),
                                        style = AppTypography.headlineMedium.copy(
                                            color = colorResource(R.color.color_14213D),
                                            fontSize = Dimens.scaledSp(14).sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // When the website list is empty, only this message is drawn and no toggle
                        // row appears.
                        Text(
                            text = stringResource(R.string.no_website_added),
                            style = AppTypography.headlineMedium.copy(
                                color = colorResource(R.color.color_14213D),
                                fontSize = Dimens.scaledSp(14).sp,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                }
            }
            else -> {
                // These casts are valid only for objects built with the second constructor: the
                // view-model slots hold the launcher and the device-admin state.
                val launcher = `$viewModel` as ManagedActivityResultLauncher<Intent, ActivityResult>
                val deviceAdminState = `$statisticsViewModel` as MutableState<Boolean>
                val title = stringResource(R.string.prevent_uninstall_title)
                val message = stringResource(R.string.prevent_uninstall_message)
                val icon = painterResource(R.drawable.ic_prevent_uninstall)
                // The websites and added-websites slots hold Boolean states here. They supply the
                // checked value and the enabled flag.
                val isChecked = `$websites$delegate`.value as Boolean
                val isEnabled = `$addedWebsitesState$delegate`.value as Boolean
                val context = `$context`
                // Keyed only on the launcher and the context. deviceAdminState is captured from
                // the composition that first creates the lambda.
                val onCheckedChange = remember(launcher, context) {
                    { checked: Boolean ->
                        onPreventUninstallToggle(checked, launcher, deviceAdminState, context)
                    }
                }
                // The visible-count slot, which holds settingState here, is passed as the switch's
                // mutable Boolean state.
                SettingSwitchItem(
                    title,
                    message,
                    icon,
                    isChecked,
                    onCheckedChange,
                    isEnabled,
                    `$visibleCount$delegate` as MutableState<Boolean>,
                    "prevent_uninstall",
                    false
                )
            }
        }
    }
}
