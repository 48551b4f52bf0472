/*
 * Runs work submitted through enqueueRunnable and enqueueTask as continuations of tailTask,
 * executed on the wrapped ExecutorService. Each call replaces tailTask with the task it returns.
 * In contrast, execute hands commands straight to the service, outside the chain.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import worker.QueuedContinuation;
import worker.TaskCallable;

// Work is chained onto the last queued task, so it runs one item after another.
public final class SerialExecutor implements Executor {
  public final ExecutorService executor;
  public final Object lock = new Object();

  /**
   * Starts as an already completed task, so the first item queued can be scheduled at once.
   */
  public Task tailTask = Tasks.forResult(null);

  public SerialExecutor(ExecutorService service) {
    this.executor = service;
  }

  public final Task enqueueRunnable(Runnable runnable) {
    // Reading and replacing tailTask under one lock stops two callers from continuing from the
    // same tail. Without it, their work could run side by side and one of them could drop out of
    // the chain.
    synchronized (lock) {
      return (tailTask = tailTask.continueWithTask(executor, new QueuedContinuation(runnable, 2)));
    }
  }

  public final Task enqueueTask(TaskCallable completeAction) {
    synchronized (lock) {
      return (tailTask = tailTask.continueWithTask(executor, new QueuedContinuation(completeAction, 1)));
    }
  }

  @Override
  public void execute(Runnable command) {
    executor.execute(command);
  }
}
