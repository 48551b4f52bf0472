package account

/**
 * Both the item list and delete status default to m5.A_2.b. referralCount is the account's
 * referral count as text, isLoggedIn whether a sign-in is stored.
 */
data class AccountPageState(
    val pageItemsList: m5.b_2<*> = m5.A_2.b,
    val deleteAccountStatus: m5.b_2<*> = m5.A_2.b,
    val referralCount: String = "0",
    val isLoggedIn: Boolean = false,
) : m5.n_2
