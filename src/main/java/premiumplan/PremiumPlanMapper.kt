/*
 * Turns the packages of one billing offering into display items for a premium purchase screen.
 * buildPlans picks an offering id from the trial flag and a country check, and fetches that
 * offering's packages through PremiumBilling. It builds one item per lifetime, annual, monthly or
 * weekly package, using localized strings from the app context, then sorts the items by the plan's
 * price order. Each item's discount text comes from calculateSavingsPercent, which compares a
 * package's price with a multiple of the monthly package's price. Building an annual item also
 * writes into AppSharedPrefs, so code that reads those preferences depends on this having run.
 */
package premiumplan

import app.billing.PurchaseSku
import app.log.LoggerHolder
import app.onboarding.premium.BlockerHelpers
import app.premium2.PremiumBilling
import org.syretec.dorsanix.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.googleProduct
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem

/**
 * Holds no state of its own; everything it uses comes from the billing call and global app
 * objects.
 */
class PremiumPlanMapper() {

    /**
     * Suspends while the packages are fetched, and returns an empty list when the offering has no
     * package of a supported type.
     */
    suspend fun buildPlans(isTrialUser: Boolean): ArrayList<NewPurchasePremiumPlanDataItem> {
        // Non-trial users get the intro_ offerings and trial users the plain ones, and the country
        // check then picks the developing or developed variant; for example, a trial user in an
        // excluded country gets premium_developing.
        val offeringId = if (!isTrialUser) {
            if(BlockerHelpers.isMobileCountryExcluded()){
                "intro_premium_developing"
            } else {
                "intro_premium_developed"
            }
        } else {
            if(BlockerHelpers.isMobileCountryExcluded()){
                "premium_developing"
            } else {
                "premium"
            }
        }

        val packages = PremiumBilling.getAvailablePackages(
            offeringId = offeringId
        )

        val result = ArrayList<NewPurchasePremiumPlanDataItem>()


        val monthly = packages.firstOrNull { it.packageType == PackageType.MONTHLY }
        val monthlyPrice = monthly?.product?.price?.formatted ?: ""
        packages.forEach { pkg ->

            val item = when (pkg.packageType) {

                // The lifetime item's price text is a fixed string label rather than the store
                // price, and its discount is measured against 24 monthly payments.
                PackageType.LIFETIME -> {
                    NewPurchasePremiumPlanDataItem(
                        productId = pkg.product.googleProduct?.productId ?: "",
                        pkg = pkg,
                        name = DorsaNixApp.context.getString(R.string.lifetime),
                        subTitle = DorsaNixApp.context.getString(R.string.annual_price_tag_subtitle_new),
                        discount = calculateSavingsPercent(packages, pkg, PackageType.LIFETIME),
                        trialMsg = "",
                        price = DorsaNixApp.context.getString(R.string.life_time_price_tag),
                        priceForReal = pkg.product.price.formatted,
                        isFreeTrial = pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                        description = DorsaNixApp.context.getString(R.string.life_time_price_tag) + ". " +
                                DorsaNixApp.context.resources.getString(R.string.three_day_money_back_guarantee),
                        userFlow = "google",
                        plan = PurchaseSku.LIFETIME,
                        monthlyValue = ""
                    )
                }

                PackageType.ANNUAL -> {

                    // Non-trial runs store the formatted annual price and trial runs store the
                    // annual discount, so each preference keeps the value from the last run of its
                    // own kind.
                    if (!isTrialUser) {
                        AppSharedPrefs.PREMIUM_ANNUAL_LEAST_PRICE = pkg.product.price.formatted
                    }
                    if (isTrialUser) {
                        AppSharedPrefs.PREMIUM_ANNUAL_OFF_TIME =
                            calculateSavingsPercent(packages, pkg, PackageType.ANNUAL)
                    }
                    // When isTrialUser is false, the stored value logged here comes from an
                    // earlier trial run, not from this package.
                    LoggerHolder.debug(
                        "annual discount: ${calculateSavingsPercent(packages, pkg, PackageType.ANNUAL)}, " +
                                "stored: ${AppSharedPrefs.PREMIUM_ANNUAL_OFF_TIME}"
                    )

                    // Currency.getInstance throws on a currency code it does not know; the catch
                    // leaves the symbol empty so the item is still built.
                    val currencySymbol = try {
                        val currencyCode = pkg.product.price.currencyCode ?: "AED"
                        java.util.Currency.getInstance(currencyCode).symbol
                    } catch (e: Exception) {
                        LoggerHolder.error(e)
                        ""
                    }

                    val divisor = if (PackageType.ANNUAL == PackageType.ANNUAL)
                        12_000_000
                    else
                        1_000_000

                    // With the 12,000,000 divisor chosen above, micros become a whole-unit monthly
                    // figure that is rounded up to an integer; for example, 59,990,000 micros
                    // gives 4.999..., shown as 5 before the per-month suffix.
                    val monthlyValue =
                        BigDecimal(
                            (pkg.product.price.amountMicros.toDouble() / divisor).toString()
                        )
                            .setScale(0, java.math.RoundingMode.UP)

                    // The trial texts depend only on a free phase of exactly P3D, the ISO-8601
                    // period for three days. Any other free phase length shows the renewal texts,
                    // and isFreeTrial stays false.
                    NewPurchasePremiumPlanDataItem(
                        productId = pkg.product.googleProduct?.productId ?: "",
                        pkg = pkg,
                        name = DorsaNixApp.context.getString(R.string.annual),
                        discount = calculateSavingsPercent(packages, pkg, PackageType.ANNUAL),
                        trialMsg = if (pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D")
                            DorsaNixApp.context.resources.getString(R.string.three_day_free_trial)
                        else "",

                        price = DorsaNixApp.context.getString(R.string.billed_yearly),

                        priceForReal = pkg.product.price.formatted,

                        isFreeTrial = pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",

                        description = if (pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D")
                            DorsaNixApp.context.resources.getString(R.string.free_trial_text_message)
                        else
                            DorsaNixApp.context.resources.getString(R.string.renews_automatically_every_year),

                        userFlow = "google",

                        plan = PurchaseSku.ANNUAL,

                        monthlyValue = currencySymbol + monthlyValue +
                                DorsaNixApp.context.getString(R.string.per_monthly)
                    )
                }


                // When this package is the first monthly one, it is compared against twice its own
                // price, so its discount comes out as 50%.
                PackageType.MONTHLY -> {
                    NewPurchasePremiumPlanDataItem(
                        productId = pkg.product.googleProduct?.productId ?: "",
                        pkg = pkg,
                        name = DorsaNixApp.context.getString(R.string.monthly),
                        discount = calculateSavingsPercent(packages, pkg, PackageType.MONTHLY),
                        trialMsg = if (pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D")
                            DorsaNixApp.context.getString(R.string.three_days_of_free_access_premiumpage_new)
                        else "",
                        price = DorsaNixApp.context.getString(R.string.billed_1month),
                        priceForReal = pkg.product.price.formatted,
                        isFreeTrial = pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                        description = if (pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D")
                            DorsaNixApp.context.resources.getString(R.string.free_trial_text_message)
                        else
                            DorsaNixApp.context.resources.getString(R.string.renews_automatically_every_month),
                        userFlow = "google",
                        plan = PurchaseSku.MONTHLY,
                        monthlyValue = ""
                    )
                }


                // calculateSavingsPercent has no reference price for WEEKLY, so the weekly item's
                // discount is always an empty string.
                PackageType.WEEKLY -> {
                    NewPurchasePremiumPlanDataItem(
                        productId = pkg.product.googleProduct?.productId ?: "",
                        pkg = pkg,
                        name = DorsaNixApp.context.getString(R.string.weekly),
                        discount = calculateSavingsPercent(packages, pkg, PackageType.WEEKLY),
                        trialMsg = if (pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D")
                            DorsaNixApp.context.getString(R.string.three_days_of_free_access_premiumpage_new)
                        else "",
                        price = DorsaNixApp.context.getString(R.string.billed_1week),

                        priceForReal = pkg.product.price.formatted,
                        description = if (pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D")
                            DorsaNixApp.context.resources.getString(R.string.free_trial_text_message)
                        else
                            DorsaNixApp.context.resources.getString(R.string.renews_automatically_every_week),
                        isFreeTrial = pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                        userFlow = "google",
                        plan = PurchaseSku.WEEKLY_PLAN,
                        monthlyValue = ""
                    )
                }


                else -> {
                    // Other package types, SIX_MONTH included, are only logged and produce no
                    // item.
                    LoggerHolder.debug("unsupported package type: ${pkg.packageType}")
                    null
                }
            }

            // Null results from unsupported types are dropped here, so the list holds only built
            // items.
            item?.let { result.add(it) }
        }

        // Every built item sets plan, so the non-null assertion holds. The final order follows
        // PurchaseSku.priceOrder, not the order the offering returned.
        if (result.size > 1) {
            result.sortBy { it.plan!!.priceOrder }
        }

        return result
    }

    companion object {

        /**
         * Returns text such as "50%" or an empty string. The empty string covers a missing monthly
         * package, an unsupported type, a failed calculation and a zero saving alike.
         */
        fun calculateSavingsPercent(
            packages: List<Package>,
            targetPackage: Package,
            targetType: PackageType
        ): String {

            // Only the first monthly package counts; without one the amount is 0, which makes
            // every result empty.
            val monthlyAmount = packages
                .firstOrNull { it.packageType == PackageType.MONTHLY }
                ?.product?.price?.amountMicros ?: 0L

            // Reference price the target package is compared against, derived from the monthly price
            val monthsInYear = when (targetType) {
                // With a monthly price of 10,000,000 micros, lifetime is compared with
                // 240,000,000, six-month with 60,000,000, annual with 120,000,000 and monthly with
                // 20,000,000.
                PackageType.LIFETIME -> monthlyAmount * 12 * 2
                PackageType.SIX_MONTH -> monthlyAmount * 6
                PackageType.ANNUAL -> monthlyAmount * 12
                PackageType.MONTHLY -> monthlyAmount * 2
                else -> 0L
            }

            // A zero reference skips the division entirely, so there is no division by zero.
            val savings = if (monthsInYear != 0L) {
                val reference = monthsInYear.toDouble()
                try {
                    // An annual price of 60,000,000 against a reference of 120,000,000 gives (120M
                    // − 60M) / 120M × 100 = 50. toInt truncates toward zero, so 33.9 becomes 33,
                    // and a target dearer than the reference is clamped to 0.
                    val percent =
                        ((reference - targetPackage.product.price.amountMicros) / reference * 100).toInt()
                    (if (percent <= 0) 0 else percent).toString()
                } catch (e: Exception) {
                    LoggerHolder.error(e)
                    ""
                }
            } else {
                ""
            }

            LoggerHolder.debug("savings percent: $savings")

            // A saving of "0" is dropped here along with the empty cases, so callers get an empty
            // string rather than "0%".
            return if (savings.isNotEmpty() && savings != "0") "$savings%" else ""
        }
    }
}
