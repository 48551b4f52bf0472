/*
 * Handles errors in two modes chosen by kind. With kind 0 it is a three-argument callback taking a
 * Throwable, the failed HttpRequest and a continuation: it logs, and for a ClientRequestException
 * with status 403, 412 or 426 launches follow-up work in GlobalScope. With kind 1 it takes a flow
 * collector, a Throwable and a continuation and passes the error to an ActionDispatcher as an
 * ErrorAction. invoke copies the captured source and context into a new instance, sets error there
 * and runs invokeSuspend at once, so each call returns Unit.
 */
package app.api;

import store.ActionDispatcher;
import actions.ErrorAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import auth.TokenRefresher;

import kotlinx.coroutines.flow.FlowCollector;

import io.ktor.client.request.HttpRequest;

import io.ktor.client.plugins.ClientRequestException;

import jobs.SuspendTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.log.LoggerHolder;

import app.pageactions.TaskContinuation;

public final class HttpErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * TokenRefresher for kind 0, the Function2 action for kind 1; every copy made by invoke shares
     * it.
     */
    public final Object source;
    public Throwable error;
    /**
     * Holds the per-call HttpRequest for kind 0 but the ActionDispatcher for kind 1, so its type
     * depends on kind.
     */
    public Object context;

    /**
     * 0 selects the request-error path; any other value falls into the default branches, which
     * expect kind-1 arguments.
     */
    public final int kind;

    public HttpErrorHandler(
            final TokenRefresher tokenRefresher,
            final Continuation continuationVirtual
    ) {
        super(3, continuationVirtual);
        this.kind = 0;
        this.source = tokenRefresher;
    }

    public HttpErrorHandler(
            ActionDispatcher dispatcher,
            final Function2 action,
            final Continuation $completionVirtual
    ) {
        super(3, $completionVirtual);
        this.kind = 1;
        this.context = dispatcher;
        this.source = action;
    }



    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                final Throwable cause = (Throwable) p1;
                final HttpRequest request = (HttpRequest) p2;
                final Continuation continuation = (Continuation) p3;

                // Working on a new instance leaves this one's error and context untouched, so it
                // can be invoked again.
                final HttpErrorHandler suspendLambda = new HttpErrorHandler((TokenRefresher) source, continuation);
                suspendLambda.error = cause;
                suspendLambda.context = request;

                final Unit unit = Unit.INSTANCE;

                // The value from invokeSuspend is dropped; this path always reports Unit.
                suspendLambda.invokeSuspend(unit);
                return unit;
            default:
                // The collector is not used; only the error reaches the dispatched action.
                final FlowCollector collector = (FlowCollector) p1;
                final Throwable ex = (Throwable) p2;
                final Continuation $completion = (Continuation) p3;

                final HttpErrorHandler errorHandler = new HttpErrorHandler(
                        (ActionDispatcher) context,
                        (Function2) this.source,
                        $completion
                );
                errorHandler.error = ex;

                final Unit successful = Unit.INSTANCE;
                errorHandler.invokeSuspend(successful);
                return successful;
        }
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumption value is a failed Result; from invoke it is always
                // Unit.
                ResultKt.throwOnFailure($result);

                final Throwable cause = this.error;
                final HttpRequest request = (HttpRequest) this.context;

                // Message and URL are read but their values are discarded; the log call receives
                // an empty argument array.
                cause.getMessage();
                request.getUrl();
                LoggerHolder.broadcastMessage(new Object[0]);

                if (cause instanceof ClientRequestException) {
                    // Only a ClientRequestException carries a response; other throwables stop
                    // after logging. Example: status 404 matches neither branch, so the method
                    // just returns Unit.
                    final int status = ((ClientRequestException) cause).getResponse().getStatus().getValue();
                    // Jobs launched here are not tied to this handler or its caller, and launch
                    // returns without waiting for them.
                    final GlobalScope scope = GlobalScope.INSTANCE;
                    if (status != 403) {
                        // 412 and 426 start a task on the main dispatcher
                        if (status == 412 || status == 426) {
                            LoggerHolder.broadcastMessage();
                            final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) new TaskContinuation(6));
                        }
                    } else {
                        // 403 starts a task for the token refresher on the IO dispatcher
                        LoggerHolder.broadcastMessage();
                        final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new SuspendTask((TokenRefresher) this.source, null, 7));
                    }
                }
                return unit;
            }
            default: {
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);

                // The stored action, the error and the constant 1 go into one ErrorAction for the
                // dispatcher, and the method then finishes.
                final Throwable cause = this.error;
                ((ActionDispatcher) this.context).dispatch(new ErrorAction((Function2) this.source, cause, 1));
                return unit;
            }
        }
    }
}
