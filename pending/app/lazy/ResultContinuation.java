/*
 * Continuation with an empty coroutine context that keeps whatever it is resumed with in result.
 */
package app.lazy;

import app.blocks.Block;
import app.ui.common.CoroutineContext;
import app.ui.common.EmptyContext;
import kotlin.coroutines.Continuation;

public final class ResultContinuation implements Continuation {
   public Block block;
   public Object result;
   public Continuation completion;

   @Override
   public final CoroutineContext getContext() {
      return EmptyContext.instance;
   }

   @Override
   public final void resumeWith(Object result) {
      // Resuming drops the completion link; the value is stored unchecked and overwrites any
      // earlier one.
      this.completion = null;
      this.result = result;
   }
}
