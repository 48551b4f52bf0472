package account

/**
 * Both the item list and delete status default to m5.A_2.b.
 */
data class AccountPageState(
    val pageItemsList: m5.b_2<*> = m5.A_2.b,
    val deleteAccountStatus: m5.b_2<*> = m5.A_2.b
) : m5.n_2
