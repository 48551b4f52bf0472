package app.lifecycle;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Written from its callers (PreferenceChangeListener): it exists nowhere in the tree.
 * A snapshot of a SharedPreferences file. The change listener reloads it and clears {@link #stale} under
 * {@link #lock}, so a reader holding the lock never sees stale cleared before the new values are loaded.
 */
public final class PreferenceStore {
    /** Guards reloading together with clearing {@link #stale}. */
    public static final Object lock = new Object();
    /** True until the values have been (re)loaded after a change. */
    public static boolean stale = true;

    private final SharedPreferences preferences;
    /** The values as of the last {@link #reload()}. */
    public volatile Map<String, ?> values = Collections.emptyMap();

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Reads every value of the preferences file again. */
    public void reload() {
        values = new HashMap<>(preferences.getAll());
    }
}
