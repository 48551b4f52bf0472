/*
 * Logs under the "FirebaseCrashlytics" tag through android.util.Log, filtering by level.
 */
package app.crashlytics;

import android.util.Log;

public final class CrashlyticsLogger {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final CrashlyticsLogger DEFAULT = new CrashlyticsLogger();

    public boolean isLoggable(int level) {
        // Levels 4 (INFO) and above always pass, so warn at 5 always logs; verbose (2) and debug
        // (3) pass only when Log.isLoggable enables the tag at that level.
        return level >= 4 || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void verbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void warn(String message, Exception error) {
        if (isLoggable(5)) { Log.w("FirebaseCrashlytics", message, error); }
    }
}
