/*
 * Gives the name of the thread calling currentThreadName.
 */
package app.tasks;

public final class ThreadUtils {
  public static String currentThreadName() {
    return Thread.currentThread().getName();
  }
}
