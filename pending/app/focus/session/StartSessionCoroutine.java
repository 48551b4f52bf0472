/*
 * Coroutine body that starts or restarts a focus session countdown on a FocusSessionViewModel,
 * with variant choosing the behaviour. Variant 0 builds a session update from the current time,
 * dispatches it, replaces the countdown timer and hands a follow-up task to I_2.x. Any other
 * variant only replaces the timer. create copies the variant, view model and duration into a fresh
 * instance for each run, and invoke builds one and runs invokeSuspend at once.
 */
package app.focus.session;

import Ba.E_2;
import Ba.I_2;
import Ba.S_2;

import app.pageactions.TaskContinuation;
import app.premium.SessionCountDownTimer;
import app.state.ActionDispatcher;
import app.time.SystemClock;

import app.lazy.z_2;

import ha.i_2;

import kotlin.coroutines.Continuation;

import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel;

public final class StartSessionCoroutine extends i_2 implements pa.e_2 {
    public final int variant;
    public final FocusSessionViewModel viewModel;
    public final long durationMs;

    public StartSessionCoroutine(FocusSessionViewModel focusSessionViewModel, long j, Continuation<? super StartSessionCoroutine> continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = focusSessionViewModel;
        this.durationMs = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                long j = this.durationMs;
                return new StartSessionCoroutine(this.viewModel, j, continuation, 0);
            default:
                long j2 = this.durationMs;
                return new StartSessionCoroutine(this.viewModel, j2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        E_2 coroutineScope = (E_2) obj;
        Continuation<? super StartSessionCoroutine> continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Neither branch of invokeSuspend suspends, so invoke returns unit after the whole
                // body has run.
                StartSessionCoroutine startSessionCoroutine = (StartSessionCoroutine) create(coroutineScope, continuation);
                z_2 unit = z_2.a;
                startSessionCoroutine.invokeSuspend(unit);
                return unit;
            default:
                StartSessionCoroutine startSessionCoroutine2 = (StartSessionCoroutine) create(coroutineScope, continuation);
                z_2 unit2 = z_2.a;
                startSessionCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ga.a_2 coroutineSingletons = ga.a_2.COROUTINE_SUSPENDED;
                a.a_2.Q(obj);
                FocusSessionViewModel viewModel = this.viewModel;
                long j = this.durationMs;
                viewModel.getClass();
                // The update holds duration, start and end, where end is start plus duration. For
                // example, a start of 1000 ms with a 60000 ms duration gives (60000, 1000, 61000).
                long j2 = new SystemClock().timeMillis;
                SessionStartUpdate sessionStartUpdate = new SessionStartUpdate(j, j2, j2 + j);
                ActionDispatcher actionDispatcher = viewModel.actionDispatcher;
                actionDispatcher.getClass();
                actionDispatcher.dispatch(sessionStartUpdate);
                // cancelTimer is called before countDownTimer is overwritten, so the previous
                // timer is dealt with before its reference is dropped.
                viewModel.cancelTimer();
                viewModel.countDownTimer = new SessionCountDownTimer(j, viewModel, 2).start();
                Ga.c_2 scope = viewModel.scope;
                Ia.f_2 coroutineContext = S_2.a;
                // The follow-up TaskContinuation goes to I_2.x with the view model scope and
                // Ia.e_2.c. This branch returns right after, without waiting on any result.
                I_2.x(scope, Ia.e_2.c, null, new TaskContinuation(2, null, 13), 2);
                return z_2.a;
            default:
                ga.a_2 coroutineSingletons2 = ga.a_2.COROUTINE_SUSPENDED;
                a.a_2.Q(obj);
                FocusSessionViewModel viewModel2 = this.viewModel;
                long j3 = this.durationMs;
                int i = FocusSessionViewModel.NO_LOCAL_OPERATION;
                // Unlike variant 0, no update is dispatched here, so the stored session times are
                // left as they were and only the countdown starts over from durationMs.
                viewModel2.cancelTimer();
                viewModel2.countDownTimer = new SessionCountDownTimer(j3, viewModel2, 2).start();
                return z_2.a;
        }
    }
}
