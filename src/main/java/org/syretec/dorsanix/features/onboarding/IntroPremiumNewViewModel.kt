package org.syretec.dorsanix.features.onboarding
import m5.*

import app.actions.DefinitionInvoker
import app.actions.SwitchLambda
import app.billing.PurchaseSku
import app.premium.IntroPremiumPurchaseState
import app.premium.OfferCountDownTimer
import app.premium.PremiumLoadSuspendLambda
import app.premium.StateUpdateAction
import app.premium.TimerDurationSource
import kotlinx.coroutines.Dispatchers
import m5.B_2
import m5.q_2
import m5.r_2
import premiumplan.PremiumPlanMapper

/**
 * Every new instance starts a forced plan load from init, before any caller can act.
 */
class IntroPremiumNewViewModel(
    initialState: IntroPremiumPurchaseState,
    internal val repository: PremiumPlanMapper
) : q_2<IntroPremiumPurchaseState>(initialState) {

    /**
     * Stays null until a timer is assigned; c() cancels it and resets it to null.
     */
    var timer: OfferCountDownTimer? = null

    init {
        loadOffers(true)
    }

    override fun c() {
        super.c()
        // Cancelling before dropping the reference stops ticks from reaching this instance after
        // it is cleared.
        timer?.cancel()
        timer = null
    }

    fun loadOffers(forceRefresh: Boolean) {
        // Loads the plans on the IO dispatcher and reduces the result into the state
        q_2.b(
            this,
            suspend { PremiumLoadSuspendLambda(0, this, forceRefresh).invokeSuspend() },
            Dispatchers.IO,
            DefinitionInvoker(21)
        )
    }

    fun startTimer() {
        // Hands initTimer(Long) to the timer source as a callback
        TimerDurationSource.fetch(
            ::initTimer
        )
    }

    /**
     * Starts the offer countdown over [durationMs] (the time left that [TimerDurationSource] gives):
     * marks the offer running, writes the time left into the state on every tick
     * ([StateUpdateAction] kind 0) and marks the offer ended when the timer finishes. A running
     * timer is replaced, so a second start does not tick twice.
     */
    fun initTimer(durationMs: Long) {
        timer?.cancel()
        setState { copy(isOfferRunning = true) }
        c.a(StateUpdateAction(0, durationMs))
        timer = OfferCountDownTimer(
            durationMs = durationMs,
            onTick = { msLeft -> c.a(StateUpdateAction(0, msLeft)) },
            onFinish = { setState { copy(isOfferRunning = false, offerCountdownTimer = "") } },
        ).also { it.start() }
    }

    fun selectPlan(planIdentifier: PurchaseSku) {
        e(SwitchLambda(4, this, planIdentifier))
    }

    companion object :
        r_2<IntroPremiumNewViewModel, IntroPremiumPurchaseState> {

        /**
         * Each created view model gets its own PremiumPlanMapper.
         */
        override fun create(viewModelContext: B_2, state: IntroPremiumPurchaseState): IntroPremiumNewViewModel {
            return IntroPremiumNewViewModel(state, PremiumPlanMapper())
        }
    }
}
