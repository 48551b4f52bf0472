/*
 * A coroutine body that reads the custom block message from AppSharedPrefs and hands it to the
 * view model's showMessage. Both index branches do the same work. create builds a fresh instance
 * bound to the new continuation. invoke builds one through create and runs invokeSuspend at once
 * with Unit. Because the body has no suspension point, the whole call finishes before invoke
 * returns.
 */
package app.evviro.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs;
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CustomMessageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int index;
  public final CalsaRoWindowViewModel viewModel;
  public CustomMessageLoader(CalsaRoWindowViewModel viewModel, Continuation continuation, int i) {
    super(2, continuation);
    this.index = i;
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    switch (index) {
      case 0:
        // Each start gets its own instance and continuation. Index 0 stays 0, and any other index
        // becomes 1.
        return new CustomMessageLoader(this.viewModel, continuation, 0);

      default:
        return new CustomMessageLoader(this.viewModel, continuation, 1);
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (index) {
      case 0:
        CustomMessageLoader create = (CustomMessageLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is discarded, and Unit is returned directly because the
        // body always completes without suspending.
        create.invokeSuspend(unit);
        return unit;

      default:
        CustomMessageLoader create2 = (CustomMessageLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        create2.invokeSuspend(unit2);
        return unit2;
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    switch (index) {
      case 0:
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If obj is a failed Result, its exception is rethrown here, so showMessage is not
        // reached.
        ResultKt.throwOnFailure(obj);
        // The preference is read on each run, so the message shown is whatever is stored at that
        // moment.
        this.viewModel.showMessage(AppSharedPrefs.INSTANCE.getCUSTOM_BLOCK_MESSAGE());
        return Unit.INSTANCE;

      default:
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.showMessage(AppSharedPrefs.INSTANCE.getCUSTOM_BLOCK_MESSAGE());
        return Unit.INSTANCE;
    }
  }
}
