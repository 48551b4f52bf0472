package app.premium

import app.billing.PurchaseSku

/**
 * Written from its callers (UiClickAction kinds 0 and 1, the "show all plans" toggle of the plans
 * sheet): it exists nowhere in the tree.
 * The plan the premium sheet selects when it collapses back from a monthly or weekly plan: the
 * annual plan, the one the sheet selects first once the plans are loaded (DefinitionInvoker,
 * PaywallPage).
 */
object PremiumPlans {
    @JvmStatic
    fun defaultPlan(): PurchaseSku = PurchaseSku.ANNUAL
}
