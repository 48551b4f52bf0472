/*
 * Combines two tasks into one returned task. Both tasks get the same continuation object, which
 * holds the combined completion source, a shared completion flag and the cancellation token
 * source.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import continuations.TaskContinuation;

import executors.ContinuationExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRace {

  public static final ContinuationExecutor continuationExecutor = new ContinuationExecutor(2);

  public static Task race(Task task1, Task task2) {
    CancellationTokenSource cts = new CancellationTokenSource();
    // The completion source is tied to the token from cts, so cancelling cts cancels the returned
    // task if it hasn't completed yet.
    TaskCompletionSource combinedTcs = new TaskCompletionSource<>(cts.getToken());
    AtomicBoolean completed = new AtomicBoolean(false);

    Continuation continuation = new TaskContinuation(combinedTcs, completed, cts, 13);

    // Both tasks register the same continuation instance on the shared executor.
    task1.continueWithTask(continuationExecutor, continuation);
    task2.continueWithTask(continuationExecutor, continuation);

    return combinedTcs.getTask();
  }
}
