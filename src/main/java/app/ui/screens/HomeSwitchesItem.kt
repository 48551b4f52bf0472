/*
 * Renders one of two home-page switch sections inside a lazy list item, and the caller picks which
 * one by choosing a constructor. Each constructor stores the same fourteen collaborators and sets
 * variant to 0 or 1. On each call, invoke reads every switch holder's current value, merges the
 * locked and visible flags, and forwards everything to ComposeUtils.CategoryBlockingSection for
 * variant 0 or ComposeUtils.EssentialsSection otherwise. The variant also fixes which type
 * premiumStatus must hold, so the caller has to pair the constructor with a matching status value.
 */
package app.ui.screens
import E0.*

import app.blocker.ui2.ComposeUtils
import app.homepage.state.ReviewManager
import org.syretec.dorsanix.features.homePage.HomePageViewModel
import org.syretec.dorsanix.features.homePage.data.SwitchPageSwitchesPremiumStatus

// Lazy list item content for the home page switches; variant selects which section is shown.
class HomeSwitchesItem : pa.f_2<k0.c_2, E0.l_2, Int, Unit> {
    /**
     * Set by the constructor: 0 picks CategoryBlockingSection and any other value picks
     * EssentialsSection; only 0 and 1 are ever assigned.
     */
    @JvmField val variant: Int
    @JvmField val viewModel: HomePageViewModel
    /**
     * Typed d.h_2, but invoke casts it to a ManagedActivityResultLauncher of Intent to
     * ActivityResult, so the object passed here must be such a launcher or the cast throws when
     * the section composes.
     */
    @JvmField val itemScope: d.h_2
    @JvmField val visibleState: E0.d0_2<Boolean>
    @JvmField val enabledState: E0.d0_2<org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus>
    @JvmField val loadingState: E0.d0_2<org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus>
    @JvmField val reviewManager: ReviewManager
    @JvmField val blockSwitch: E0.P0_2<Boolean>
    @JvmField val scheduleSwitch: E0.P0_2<Boolean>
    @JvmField val strictSwitch: E0.P0_2<Boolean>
    @JvmField val vpnSwitch: E0.P0_2<Boolean>
    @JvmField val notifySwitch: E0.P0_2<Boolean>
    /**
     * Its value is cast to Boolean in variant 0 and to SwitchPageSwitchesPremiumStatus in variant
     * 1; a value of the other type, or null, fails the cast at composition.
     */
    @JvmField val premiumStatus: E0.P0_2<Any?>
    @JvmField val lockSwitch: E0.P0_2<Boolean>
    /**
     * Combined with visibleState by logical or before reaching either section, e.g. locked false
     * and visible true passes true.
     */
    @JvmField val lockedState: E0.d0_2<Boolean>

    /**
     * Variant 0 constructor; it differs from the other only in taking lockedState last, after
     * premiumStatus and lockSwitch, so argument order alone selects the category blocking section.
     */
    constructor(viewModel: HomePageViewModel, itemScope: d.h_2, visibleState: E0.d0_2<Boolean>, enabledState: E0.d0_2<org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus>, loadingState: E0.d0_2<org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus>, reviewManager: ReviewManager, blockSwitch: E0.P0_2<Boolean>, scheduleSwitch: E0.P0_2<Boolean>, strictSwitch: E0.P0_2<Boolean>, vpnSwitch: E0.P0_2<Boolean>, notifySwitch: E0.P0_2<Boolean>, premiumStatus: E0.P0_2<Any?>, lockSwitch: E0.P0_2<Boolean>, lockedState: E0.d0_2<Boolean>) {
        variant = 0
        this.viewModel = viewModel
        this.itemScope = itemScope
        this.visibleState = visibleState
        this.enabledState = enabledState
        this.loadingState = loadingState
        this.reviewManager = reviewManager
        this.blockSwitch = blockSwitch
        this.scheduleSwitch = scheduleSwitch
        this.strictSwitch = strictSwitch
        this.vpnSwitch = vpnSwitch
        this.notifySwitch = notifySwitch
        this.premiumStatus = premiumStatus
        this.lockSwitch = lockSwitch
        this.lockedState = lockedState
    }

    /**
     * Variant 1 constructor, taking lockedState between notifySwitch and premiumStatus; that
     * position is the only thing telling it apart from the variant 0 overload.
     */
    constructor(viewModel: HomePageViewModel, itemScope: d.h_2, visibleState: E0.d0_2<Boolean>, enabledState: E0.d0_2<org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus>, loadingState: E0.d0_2<org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus>, reviewManager: ReviewManager, blockSwitch: E0.P0_2<Boolean>, scheduleSwitch: E0.P0_2<Boolean>, strictSwitch: E0.P0_2<Boolean>, vpnSwitch: E0.P0_2<Boolean>, notifySwitch: E0.P0_2<Boolean>, lockedState: E0.d0_2<Boolean>, premiumStatus: E0.P0_2<Any?>, lockSwitch: E0.P0_2<Boolean>) {
        variant = 1
        this.viewModel = viewModel
        this.itemScope = itemScope
        this.visibleState = visibleState
        this.enabledState = enabledState
        this.loadingState = loadingState
        this.reviewManager = reviewManager
        this.blockSwitch = blockSwitch
        this.scheduleSwitch = scheduleSwitch
        this.strictSwitch = strictSwitch
        this.vpnSwitch = vpnSwitch
        this.notifySwitch = notifySwitch
        this.lockedState = lockedState
        this.premiumStatus = premiumStatus
        this.lockSwitch = lockSwitch
    }

    /**
     * The itemScope parameter is not the field: the sections receive this.itemScope. The changed
     * test masks bits 0x11 and needs exactly 0x10, so changed 16 can skip while 17 or 0 always
     * composes.
     */
    override fun invoke(itemScope: k0.c_2, composer: E0.l_2, changed: Int) {
        when (variant) {
            0 -> {
                // Skip the group when nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    // Switch values are read here on each composition of the item, so the section
                    // sees their current state; enabledState, loadingState and reviewManager are
                    // passed through without reading a value.
                    bridge(composer) { ComposeUtils.CategoryBlockingSection(
                        viewModel,
                        blockSwitch.value,
                        scheduleSwitch.value,
                        strictSwitch.value,
                        vpnSwitch.value,
                        notifySwitch.value,
                        premiumStatus.value as Boolean,
                        lockSwitch.value,
                        this.itemScope as androidx.activity.compose.ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>,
                        lockedState.value || visibleState.value,
                        enabledState,
                        loadingState,
                        reviewManager,
                    ) }
                }
            }
            else -> {
                // Skip the group when nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && (composer as E0.p_2).C()) {
                    (composer as E0.p_2).Q()
                } else {
                    // Same inputs as the variant 0 call, but premiumStatus moves after
                    // reviewManager and lockSwitch comes last, matching EssentialsSection's
                    // parameter order.
                    bridge(composer) { ComposeUtils.EssentialsSection(
                        viewModel,
                        blockSwitch.value,
                        scheduleSwitch.value,
                        strictSwitch.value,
                        vpnSwitch.value,
                        notifySwitch.value,
                        this.itemScope as androidx.activity.compose.ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>,
                        lockedState.value || visibleState.value,
                        enabledState,
                        loadingState,
                        reviewManager,
                        premiumStatus.value as SwitchPageSwitchesPremiumStatus,
                        lockSwitch.value,
                    ) }
                }
            }
        }
    }
}
