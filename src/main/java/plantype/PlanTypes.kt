package plantype

import app.billing.PurchaseSku

/** The plan types this app sells on its premium screens (the ones its plan list is built from). */
private val SUPPORTED_PLAN_TYPES = setOf(
    PurchaseSku.WEEKLY_PLAN,
    PurchaseSku.MONTHLY,
    PurchaseSku.ANNUAL,
    PurchaseSku.LIFETIME,
)

/** Whether this plan type is one the app offers for purchase. */
fun PurchaseSku.isSupported(): Boolean = this in SUPPORTED_PLAN_TYPES
