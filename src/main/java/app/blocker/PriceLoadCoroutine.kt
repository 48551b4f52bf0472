/*
 * Fills paywall price labels from the current plan list. An annual plan whose type isSupported and
 * a monthly plan are picked. The monthly price times twelve is compared with the annual price to
 * give a discount percentage, and the results go to updateUI on the main thread. Missing plans or
 * any failure other than cancellation lead to setupDefaultTexts instead.
 */
package app.blocker

import android.widget.TextView
import app.billing.PurchaseSku
import java.util.Currency
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import plantype.isSupported
import premiumplan.PremiumPlanMapper

suspend fun loadPriceLabels(
    title: TextView?,
    monthly: TextView?,
    discount: TextView?,
    yearly: TextView?,
    mDismissId: Int,
    mismissCardId: Int
) {
    try {



        val listPremiumPlanItem = PremiumPlanMapper().buildPlans(true)

        val yearlyItem =
            listPremiumPlanItem?.firstOrNull { it?.planTimeType == PurchaseSku.ANNUAL && it.planTimeType?.isSupported() == true }
        val monthlyItem =
            listPremiumPlanItem?.firstOrNull { it?.planTimeType == PurchaseSku.MONTHLY }

        // Both plans are needed to compute a discount, so if either is missing the defaults are
        // shown.
        if (yearlyItem == null || monthlyItem == null) {
            LoggerHolder.logger.debug()
            withContext(Dispatchers.Main) {
                setupDefaultTexts(title, monthly, yearly, mDismissId, discount, mismissCardId)
            }
            return
        }

        // Currency.getInstance throws on an unknown code; the outer handler catches that and shows
        // the defaults.
        val countryCodeForCurrency =
            yearlyItem.planPackage?.product?.price?.currencyCode ?: "USD"
        val symbolforpriceUi = Currency.getInstance(countryCodeForCurrency).symbol

        val yearlyPriceStr = yearlyItem.totalAmount
        val monthlyPriceStr = monthlyItem.totalAmount
        // Keeps only digits and dots, so "$4.99" becomes 4.99, then 59.88, then "59.88".
        // Unparseable text yields 0.0 rather than an exception. String.format uses the default
        // locale, so with a comma decimal separator the string does not parse back below.
        val priceAnnualStr = try {
            val monthlyPriceRaw =
                monthlyPriceStr?.replace(Pattern.compile("[^0-9.]").toRegex(), "")
                    ?.toDoubleOrNull() ?: 0.0
            val priceAnnual = monthlyPriceRaw * 12
            String.format("%.2f", priceAnnual)
        } catch (e: Exception) {
            LoggerHolder.logger.error()
            // Fallback: micros divided by one million, times 1.67.
            val fallbackRaw = yearlyItem.planPackage?.product?.price?.amountMicros ?: 0L
            val fallbackDouble = fallbackRaw.toDouble() / 1_000_000 * 1.67
            String.format("%.2f", fallbackDouble)
        }

        // Despite its name, this holds the cleaned annual plan price.
        val priceMonthly = run {
            val cleaned = yearlyPriceStr?.replace(Pattern.compile("[^0-9.]").toRegex(), "")
            val value = cleaned?.toDoubleOrNull() ?: 0.0
            value
        }
        val priceAnnual = priceAnnualStr.toDoubleOrNull() ?: 0.0
        // Example: 59.88 against an annual price of 29.99 gives (59.88 - 29.99) / 59.88 * 100 =
        // 49.9, which truncates to 49. Without both prices, the plan's discount text minus "%" is
        // used, or 60.
        val discountPercent = if (priceMonthly > 0 && priceAnnual > 0) {
            val percent = ((priceAnnual - priceMonthly) / priceAnnual) * 100
            percent.toInt()
        } else {
            yearlyItem.discountText?.replace("%", "")?.toIntOrNull() ?: 60
        }
        val discountDynamic = "$discountPercent%"
        LoggerHolder.logger.debug()

        withContext(Dispatchers.Main) {
            updateUI(
                title,
                monthly,
                discount,
                yearlyPriceStr,
                symbolforpriceUi,
                priceAnnualStr,
                discountDynamic,
                yearly,
                mDismissId,
                mismissCardId
            )
        }

    } catch (ex: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being treated as a pricing
        // failure.
        throw ex
    } catch (ex: Exception) {
        LoggerHolder.logger.error()

        // The fallback itself can throw, and that is only logged; cancellation is passed on.
        try {
            withContext(Dispatchers.Main) {
                setupDefaultTexts(title, monthly, yearly, mDismissId, discount, mismissCardId)
            }
        } catch (fallbackException: CancellationException) {
            throw fallbackException
        } catch (fallbackException: Exception) {
            LoggerHolder.logger.error()
        }
    }
}
