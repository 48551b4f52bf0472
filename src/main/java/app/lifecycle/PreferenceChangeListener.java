/*
 * Reloads the preference store whenever any shared preference changes, then clears its stale flag.
 */
package app.lifecycle;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements  SharedPreferences.OnSharedPreferenceChangeListener{
    public final PreferenceStore store;

    public PreferenceChangeListener(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Both steps run under the store's shared lock, so code synchronizing on it sees them
        // together.
        synchronized (PreferenceStore.lock){
            store.reload();
            PreferenceStore.stale = false;
        }
    }
}
