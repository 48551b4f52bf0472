/*
 * A two-variant coroutine body over an AccountPageViewModel, chosen by index: 0 loads the account
 * and any other value deletes it. create makes a fresh copy bound to the same model and the given
 * continuation. invoke builds such a copy and immediately runs invokeSuspend on it with Unit.
 * invokeSuspend first rethrows a failed incoming result and then calls one view-model method. It
 * never suspends and always finishes with Unit.
 */
package app.coroutines2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import org.syretec.dorsanix.features.accountPage.AccountPageViewModel;

import kotlin.jvm.functions.Function2;

public final class AccountPageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the variant. Only 0 selects the load path, and every other value behaves as the delete
     * path.
     */
    public final int index;
    public final AccountPageViewModel model;

    public AccountPageLoader(AccountPageViewModel accountPageViewModel, Continuation continuation, int n) {
        super(2, continuation);
        this.index = n;
        this.model = accountPageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.index) {
            case 0:
                return new AccountPageLoader(this.model, continuation, 0);
            default:
                // Any non-zero index is normalized to 1 here, so copies keep the delete behavior.
                return new AccountPageLoader(this.model, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // Both branches do the same thing: a new instance per call, so state is never
                // shared between runs.
                return ((AccountPageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AccountPageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the previous step ended in failure, its exception is thrown here before the
                // model is touched.
                ResultKt.throwOnFailure(obj);
                this.model.loadAccount();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Calling getClass() makes a null model throw NullPointerException before
                // deleteAccount runs.
                this.model.getClass();
                CoroutineContext coroutineContext = Dispatchers.getMain();
                // The work runs through the view model's own launch, on the IO dispatcher:
                // deleteAccount() executes AccountPageSuspendLambda case 0 (the server's delete)
                // on IO with deleteAccountStatus as the reducer, then clears the local copy.
                this.model.deleteAccount();
                return Unit.INSTANCE;
        }
    }
}
