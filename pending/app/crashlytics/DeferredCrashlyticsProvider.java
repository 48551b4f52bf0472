/*
 * Stands in for a crash-reporting component that may only become available later. Queries read the
 * delegate held in deferredDelegate: while it is null, getLogger returns the shared noOpLogger,
 * and isInitialized and hasNativeSession return false. The constructor registers an
 * AvailabilityCallback with the DeferredSource. openNativeSession does not need the delegate,
 * because it hands an OpenSessionTask to the source to run when the source is available.
 */
package app.crashlytics;

import app.session.OpenSessionTask;

import android.util.Log;

import app.callback.AvailabilityCallback;

import java.util.concurrent.atomic.AtomicReference;

import app.helper.DataClassHelper;

import app.deferred.DeferredSource;

import app.nativesession.NativeSessionInfo;

public final class DeferredCrashlyticsProvider {
    // ~~ Static ~~
    public static final CrashlyticsLogger noOpLogger = new CrashlyticsLogger();

    // ~~ Instance ~~
    public final DeferredSource deferredProvider;
    /**
     * An AtomicReference lets callers on any thread see the delegate once it is set, without
     * locking; null means it is not ready yet.
     */
    public final AtomicReference deferredDelegate = new AtomicReference(null);

    public DeferredCrashlyticsProvider(DeferredSource deferredProvider) {
        this.deferredProvider = deferredProvider;

        deferredProvider.whenAvailable(new AvailabilityCallback(this, 18));
    }

    public final CrashlyticsLogger getLogger(String tag) {
        DeferredCrashlyticsProvider delegate = (DeferredCrashlyticsProvider) deferredDelegate.get();
        // Callers always get a usable logger, even before the delegate exists.
        return delegate == null ? noOpLogger : delegate.getLogger(tag);
    }

    public final boolean isInitialized() {
        DeferredCrashlyticsProvider delegate = (DeferredCrashlyticsProvider) deferredDelegate.get();
        // Both checks are needed: no delegate yields false, and a present delegate answers for
        // itself.
        return delegate != null && delegate.isInitialized();
    }

    public final boolean hasNativeSession(String sessionId) {
        DeferredCrashlyticsProvider delegate = (DeferredCrashlyticsProvider) deferredDelegate.get();
        return delegate != null && delegate.hasNativeSession(sessionId);
    }

    public final void openNativeSession(String sessionId, long startedAtMillis, NativeSessionInfo nativeInfo) {
        String message = DataClassHelper.concat("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so this message only appears when verbose logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        OpenSessionTask task = new OpenSessionTask(sessionId, startedAtMillis, nativeInfo);
        // The session data is captured in a task, so the open waits on the source instead of being
        // performed here.
        deferredProvider.whenAvailable(task);
    }
}
