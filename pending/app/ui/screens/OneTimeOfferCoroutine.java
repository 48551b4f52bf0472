/*
 * Runs one of seven onboarding premium-offer setup steps against an IntroPremiumNewViewModel,
 * chosen by caseCode. invoke builds a fresh instance through create, carrying over the view model
 * and the code, then calls invokeSuspend on it synchronously with ba.z_2.a. invokeSuspend does its
 * work without suspending and returns ba.z_2.a from every branch, so invoke returns that same
 * value. The steps reach shared state only through the view model and the static PlanTypeSource
 * and SharedUtils calls.
 */
package app.ui.screens;

import kotlin.coroutines.Continuation;

import app.billing.PurchaseSku;
import app.premium.PlanTypeSource;
import app.util2.SharedUtils;
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel;

public final class OneTimeOfferCoroutine extends ha.i_2 implements pa.e_2 {

    // Selects which onboarding step this coroutine runs.
    public final int caseCode;

    /**
     * The only state carried into each new instance besides caseCode; all seven branches act on
     * it.
     */
    public final IntroPremiumNewViewModel viewModel;

    public OneTimeOfferCoroutine(final IntroPremiumNewViewModel introPremiumNewViewModel,
                                 final Continuation continuation, final int caseCode) {
        super(2, continuation);
        this.caseCode = caseCode;
        this.viewModel = introPremiumNewViewModel;
    }

    /**
     * Returns a new instance for the given continuation rather than reusing this one, and ignores
     * the first argument. caseCode 0 to 5 is copied as is and any other value becomes 6; for
     * example 9 becomes 6, which takes the same default branch in invokeSuspend that 9 would have
     * taken.
     */
    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        switch (caseCode) {
            case 0:
                return new OneTimeOfferCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new OneTimeOfferCoroutine(this.viewModel, continuation, 1);
            case 2:
                return new OneTimeOfferCoroutine(this.viewModel, continuation, 2);
            case 3:
                return new OneTimeOfferCoroutine(this.viewModel, continuation, 3);
            case 4:
                return new OneTimeOfferCoroutine(this.viewModel, continuation, 4);
            case 5:
                return new OneTimeOfferCoroutine(this.viewModel, continuation, 5);
            default:
                return new OneTimeOfferCoroutine(this.viewModel, continuation, 6);
        }
    }

    /**
     * All seven branches do the same thing: the result of invokeSuspend is discarded and ba.z_2.a
     * is returned, so a caller never gets any other value back from here.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int code = this.caseCode;
        Ba.E_2 scope = (Ba.E_2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (code) {
            case 0: {
                OneTimeOfferCoroutine coroutine = (OneTimeOfferCoroutine) create(scope, continuation);
                ba.z_2 unit1 = ba.z_2.a;
                coroutine.invokeSuspend(unit1);
                return unit1;
            }
            case 1: {
                OneTimeOfferCoroutine coroutine = (OneTimeOfferCoroutine) create(scope, continuation);
                ba.z_2 unit2 = ba.z_2.a;
                coroutine.invokeSuspend(unit2);
                return unit2;
            }
            case 2: {
                OneTimeOfferCoroutine coroutine = (OneTimeOfferCoroutine) create(scope, continuation);
                ba.z_2 unit3 = ba.z_2.a;
                coroutine.invokeSuspend(unit3);
                return unit3;
            }
            case 3: {
                OneTimeOfferCoroutine coroutine = (OneTimeOfferCoroutine) create(scope, continuation);
                ba.z_2 unit4 = ba.z_2.a;
                coroutine.invokeSuspend(unit4);
                return unit4;
            }
            case 4: {
                OneTimeOfferCoroutine coroutine = (OneTimeOfferCoroutine) create(scope, continuation);
                ba.z_2 unit5 = ba.z_2.a;
                coroutine.invokeSuspend(unit5);
                return unit5;
            }
            case 5: {
                OneTimeOfferCoroutine coroutine = (OneTimeOfferCoroutine) create(scope, continuation);
                ba.z_2 unit6 = ba.z_2.a;
                coroutine.invokeSuspend(unit6);
                return unit6;
            }
            default: {
                OneTimeOfferCoroutine coroutine = (OneTimeOfferCoroutine) create(scope, continuation);
                ba.z_2 unit7 = ba.z_2.a;
                coroutine.invokeSuspend(unit7);
                return unit7;
            }
        }

    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        int code = this.caseCode;
        ba.z_2 unit = ba.z_2.a;
        final IntroPremiumNewViewModel introPremiumNewViewModel = this.viewModel;
        // Each branch first hands obj to a.a_2.Q and only then calls into the view model.
        switch (code) {
            // Refreshes PlanTypeSource and starts the timer without selecting a plan, unlike case
            // 2 and the default branch.
            case 0: {
                ga.a_2 suspended = ga.a_2.COROUTINE_SUSPENDED;
                a.a_2.Q(obj);
                PlanTypeSource.refresh();
                introPremiumNewViewModel.startTimer();
                break;
            }
            // Cases 1 and 5 do the same work: they load offers with true and select no plan.
            case 1: {
                ga.a_2 suspended = ga.a_2.COROUTINE_SUSPENDED;
                a.a_2.Q(obj);
                int offerFlag = IntroPremiumNewViewModel.offerFlag;
                introPremiumNewViewModel.loadOffers(true);
                break;
            }
            // The default plan is read before refresh runs, so the plan selected is whatever
            // PlanTypeSource returned before that refresh; the default branch repeats these three
            // steps in the same order.
            case 2: {
                ga.a_2 suspended = ga.a_2.COROUTINE_SUSPENDED;
                a.a_2.Q(obj);
                introPremiumNewViewModel.selectPlan(PlanTypeSource.getDefaultPlan());
                PlanTypeSource.refresh();
                introPremiumNewViewModel.startTimer();
                return unit;
            }
            // Logs the open event under WeeklyOfferActivity, loads offers with true, and only then
            // selects WEEKLY_PLAN, so the selection always follows the load.
            case 3: {
                ga.a_2 suspended = ga.a_2.COROUTINE_SUSPENDED;
                a.a_2.Q(obj);
                SharedUtils.logAnalyticsEvent(
                        "WeeklyOfferActivity", "OnboardingOneTimeOfferScreen",
                        "open"

                );
                introPremiumNewViewModel.loadOffers(true);
                introPremiumNewViewModel.selectPlan(PurchaseSku.WEEKLY_PLAN);
                break;
            }
            // The only branch that loads offers with false; it logs under one_time_offer and
            // selects ANNUAL after the load.
            case 4: {
                ga.a_2 suspended = ga.a_2.COROUTINE_SUSPENDED;
                a.a_2.Q(obj);
                SharedUtils.logAnalyticsEvent(
                        "one_time_offer", "OnboardingOneTimeOfferScreen", "open"
                );
                introPremiumNewViewModel.loadOffers(false);
                introPremiumNewViewModel.selectPlan(PurchaseSku.ANNUAL);
                return unit;
            }
            // Identical in effect to case 1: loadOffers(true) with no plan selection.
            case 5: {
                ga.a_2 suspended = ga.a_2.COROUTINE_SUSPENDED;
                a.a_2.Q(obj);
                int offerFlag = IntroPremiumNewViewModel.offerFlag;
                introPremiumNewViewModel.loadOffers(true);
                break;
            }
            // Reached by caseCode 6 and, through create, by any value outside 0 to 5; matches case
            // 2 step for step.
            default: {
                ga.a_2 suspended = ga.a_2.COROUTINE_SUSPENDED;
                a.a_2.Q(obj);
                introPremiumNewViewModel.selectPlan(PlanTypeSource.getDefaultPlan());
                PlanTypeSource.refresh();
                introPremiumNewViewModel.startTimer();
                return unit;
            }
        }
        // Branches that break instead of returning end here with the same ba.z_2.a value.
        return unit;
    }
}
