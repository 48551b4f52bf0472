/*
 * A coroutine body that reacts to a URL check using two flags captured at construction. clearError
 * takes precedence and sets the state to false without any message. Otherwise, a message says
 * either that the URL is already blocked or that a valid URL is needed. invoke builds a fresh
 * instance through create and runs the body at once, with no suspension.
 */
package app.evviro.ui;

import kotlin.Unit;
import app.res.StringResources;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.util.MessageHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ValidateUrlAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final boolean clearError;
  public final boolean isAlreadyBlocked;
  public final MutableState state;
  public ValidateUrlAction(boolean clearError, MutableState state, boolean isAlreadyBlocked, Continuation continuation) {
    super(2, continuation);
    this.clearError = clearError;
    this.state = state;
    this.isAlreadyBlocked = isAlreadyBlocked;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // The flags and state are carried into the new instance, so a restarted run makes the same
    // choice.
    return new ValidateUrlAction(this.clearError, this.state, this.isAlreadyBlocked, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ValidateUrlAction create = (ValidateUrlAction) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    create.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If obj is a failed Result, its exception is rethrown before either flag is checked.
    ResultKt.throwOnFailure(obj);
    // When both flags are true, only the state is reset and no message appears. With clearError
    // false and isAlreadyBlocked false, the valid URL prompt is shown.
    if (this.clearError) {
      this.state.setValue(Boolean.FALSE);
    } else if (this.isAlreadyBlocked) {
      MessageHelper.showMessage(StringResources.this_url_is_already_blocked);
    } else {
      MessageHelper.showMessage(StringResources.please_enter_valid_url);
    }
    return Unit.INSTANCE;
  }
}
