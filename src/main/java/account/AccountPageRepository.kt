package account

import app.api.ApiClient2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The referral figures of one account: how many people joined with its referral code. */
data class AccountReferralData(val numOfThisIdConnection: Int)

/** Account page data from the server. */
class AccountPageRepository {

    /** The application context the page's texts are read from. */
    val context: android.content.Context
        get() = app.context.AppContextHolder.appContext()

    /**
     * Emits the referral count the server holds for [userId] (its user profile's total referrals).
     * Emits nothing when [userId] is empty or the profile could not be read, so the caller keeps
     * the count it has.
     */
    fun getReferralData(userId: String?, apiService: ApiClient2): Flow<AccountReferralData> = flow {
        if (userId.isNullOrEmpty()) return@flow
        val user = apiService.fetchUserProfile(userId).data?.user ?: return@flow
        emit(AccountReferralData(user.totalReferrals ?: 0))
    }
}
