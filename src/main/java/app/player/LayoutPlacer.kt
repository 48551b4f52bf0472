/*
 * Two unrelated callbacks share this class, and the constructor used decides which one runs. The
 * placement form centers a measured child inside the incoming constraints. The pricing form copies
 * a product's price data into a FocusSessionState. first, second and longValue hold each form's
 * data, and type records which constructor ran so that invoke casts them back correctly.
 */
package app.player
import L1.*

import app.focus.session.FocusSessionState
import n1.T_2
import n1.U_2

class LayoutPlacer : Function1<Any?, Any?> {
    val first: Any
    val second: Any
    val longValue: Long
    val type: Int

    constructor(placeable: U_2, constraints: L1.a_2, measuredConstraints: Long) {
        this.type = 0
        this.first = placeable
        this.second = constraints
        this.longValue = measuredConstraints
    }

    constructor(productId: String, priceAmountMicros: Long, currencyCode: String) {
        this.type = 1
        this.first = productId
        this.second = currencyCode
        this.longValue = priceAmountMicros
    }

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val placeable = first as U_2
                val constraints = second as L1.a_2
                val scope = value as T_2
                // Centers the measured content inside the incoming constraints
                with(scope) {
                    // Example: an incoming maximum width of 1000 and a fitted maximum width of 500
                    // place the child at x = (1000 - 500) / 2 = 250; odd differences round toward
                    // zero.
                    placeable.place(
                        (L1.a_2.h(constraints.a) - L1.a_2.h(longValue)) / 2,
                        (L1.a_2.g(constraints.a) - L1.a_2.g(longValue)) / 2
                    )
                }
                return Unit
            }
            else -> {
                val productId = first as String
                val currencyCode = second as String
                val state = value as FocusSessionState
                val totalMicros = longValue
                // Integer division truncates the amount, so 4,990,000 micros gives 4, while the
                // exact micros are also kept.
                val state2 = state.copy(focusSessionAmount = ((totalMicros / 1000000).toInt()), focusSessionPrice = productId, focusSessionCurrency = currencyCode, focusSessionPriceAmountMicros = totalMicros)
                return state2
            }
        }
    }
}
