package app.blocker

import android.graphics.Paint
import android.widget.TextView
import app.res.StringResources
import app.strings.StringHelper

/**
 * The social-proof line under the offer, e.g. "⭐️ 12 users got PREMIUM 7 mins ago 🚀".
 */
internal fun premiumUsersMessage(userCount: Int, minutesAgo: Int): String =
    "⭐️ $userCount users got PREMIUM $minutesAgo mins ago 🚀"

/**
 * The offer texts used when no plan prices could be loaded: fixed prices, the original one struck
 * through, and a 60% discount. Null views are skipped. Call on the main thread.
 */
fun setupDefaultTexts(
    priceView: TextView?,
    originalPriceView: TextView?,
    usersView: TextView?,
    userCount: Int,
    discountView: TextView?,
    minutesAgo: Int,
) {
    priceView?.text = "$999"
    originalPriceView?.text = "$1999"
    usersView?.text = premiumUsersMessage(userCount, minutesAgo)
    originalPriceView?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    discountView?.text = "60%"
}

/**
 * Shows the loaded prices: "[price]/year", the struck-through original "[prefix][original]/year",
 * the discount text and the social-proof line. Null views are skipped. Call on the main thread.
 */
fun updateUI(
    priceView: TextView?,
    originalPriceView: TextView?,
    discountView: TextView?,
    price: String?,
    originalPrefix: String?,
    originalPrice: String?,
    discountText: String?,
    usersView: TextView?,
    userCount: Int,
    minutesAgo: Int,
) {
    val year = StringHelper.getString(StringResources.year)
    priceView?.text = "${price ?: ""}/$year"
    originalPriceView?.text = "${originalPrefix ?: ""}${originalPrice ?: ""}/$year"
    originalPriceView?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    discountView?.text = discountText ?: ""
    usersView?.text = premiumUsersMessage(userCount, minutesAgo)
}
