/*
 * Holds the referral screen's state; points, referral count and link default to AppSharedPrefs
 * values taken at each construction, and the rest default to fixed values.
 */
package referral

import state.ListState
import state.ReferralDefaults
import state.ReferralModel
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

data class ReferralState(
    val referralPoints: Int = AppSharedPrefs.REFERRAL_POINTS,
    val totalReferrals: Int = AppSharedPrefs.REFERRAL_COUNT,

    val   referralLink: String =    AppSharedPrefs.MY_REFERRAL_LINK ,
    val referralBenefits: ListState = ReferralDefaults.DEFAULT,
    val totalPoints: Int = 0,
    val pointsPerReferral: Int = 100,
    val isShareDialogVisible: Boolean = false
) : ReferralModel
