package premiumplan

import app.billing.PurchaseSku
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem

/** The plan type of an item, under the name PremiumPlanMapper reads (`planTimeType`). */
val NewPurchasePremiumPlanDataItem.plan: PurchaseSku? get() = planTimeType

/** Position of a plan in the plan list: cheapest first (weekly, monthly, annual, lifetime), others after. */
val PurchaseSku.priceOrder: Int
    get() = listOf(PurchaseSku.WEEKLY_PLAN, PurchaseSku.MONTHLY, PurchaseSku.ANNUAL, PurchaseSku.LIFETIME)
        .indexOf(this).let { if (it >= 0) it else 4 + ordinal }
