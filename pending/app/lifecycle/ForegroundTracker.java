/*
 * Watches activity lifecycle callbacks to tell when the app returns to the foreground. A resume
 * cancels any queued pause task and, if the tracker was not already marked resumed, restamps the
 * static session start time and notifies the session manager. A pause queues a fresh pause task on
 * the main thread after half a second.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import tasks.PauseTask;

import java.lang.ref.WeakReference;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public final SessionManager manager;
    public final AppConfig config;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PauseTask pendingPause;
    public boolean resumed = false;
    public boolean inBackground = true;
    /**
     * Shared by every tracker; the first constructor sets it in epoch milliseconds, and each
     * counted resume overwrites it.
     */
    public static Double sessionStartTime;

    public ForegroundTracker(SessionManager manager, AppConfig config) {
        this.manager = manager;
        this.config = config;
        if (sessionStartTime == null) {
            sessionStartTime = (double) System.currentTimeMillis();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        new WeakReference<>(activity);
        inBackground = false;
        // The flag is set just below, so later resumes fire no event until something clears it
        // again.
        boolean actuallyResumed = !resumed;
        resumed = true;

        // Flush any pending pause handler.
        if(pendingPause != null){
            // Cancelling here means a pause followed by a resume within 500 ms never runs the
            // pause task.
            mainHandler.removeCallbacks(pendingPause);
        }

        // Fire resumed event.
        if(actuallyResumed){
            sessionStartTime = (double) System.currentTimeMillis();
            manager.sessionEvents.onSessionResumed();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        inBackground = true;
        if(pendingPause != null){
            mainHandler.removeCallbacks(pendingPause);
        }

        // Schedule the delayed pause handling.
        pendingPause = new PauseTask(this, 17);
        mainHandler.postDelayed(pendingPause, 500L);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
