package app.coroutines2;

import coroutines.CoroutineScope;

import coroutines.Dispatchers;

import scheduling.CoroutineContext;

import scheduling.IoDispatcher;

import account.AccountPageSuspendLambda;

import app.util.SharedUtilsKt;

import app.lazy.Unit;

import callbacks.IndexedLambda;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import kotlin.coroutines.Continuation;

import viewmodel.ViewModel;

import org.syretec.dorsanix.features.accountPage.AccountPageViewModel;

import functions.Function2;

/**
 * Two coroutine bodies chosen by index. Index 0 loads the account directly, and any other index
 * launches an account task on the IO dispatcher.
 */
public final class AccountPageLoader extends SuspendLambda implements Function2 {
    public final int index;
    public final AccountPageViewModel model;

    public AccountPageLoader(AccountPageViewModel accountPageViewModel, Continuation continuation, int n) {
        super(2, continuation);
        this.index = n;
        this.model = accountPageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies keep the body choice, so any index other than 0 becomes 1.
        switch (this.index) {
            case 0:
                return new AccountPageLoader(this.model, continuation, 0);
            default:
                return new AccountPageLoader(this.model, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // Each call builds a fresh instance bound to the new continuation and starts it
                // with Unit.
                return ((AccountPageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.instance);
            default:
                return ((AccountPageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.instance);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                SharedUtilsKt.throwIfFailed(obj);
                this.model.loadAccount();
                return Unit.instance;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedUtilsKt.throwIfFailed(obj);
                // Throws if the model is null, before anything is launched.
                this.model.getClass();
                AccountPageSuspendLambda launchIO = new AccountPageSuspendLambda(this.model, null, 0);
                CoroutineContext coroutineContext = Dispatchers.main;
                // The work runs through the view model's own launch, on the IO dispatcher.
                ViewModel.launch(this.model, launchIO, IoDispatcher.io, new IndexedLambda(9));
                return Unit.instance;
        }
    }
}
