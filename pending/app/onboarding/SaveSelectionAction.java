/*
 * Click action that works out a new answer set for one option key and stores it in a StateMap. A
 * single-choice setting yields a set holding only the key. A multi-choice setting starts from the
 * captured selected set, adding the key when enabled is true and removing it otherwise. The result
 * is stored under the integer read from the counter.
 */
package app.onboarding;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import app.lazy.Unit;

import persistent.StateMap;

import app.dorsanix.util.ScheduleUtils;

import collections.SetOperations;

import functions.NoArgAction;

import keys.PluginKeys;

import java.util.Set;

public final class SaveSelectionAction implements NoArgAction {

    public final PluginKeys settings;
    public final boolean enabled;
    public final Set selected;
    public final String key;
    public final StateMap map;
    public final ParcelableSnapshotMutableIntState counter;

    public SaveSelectionAction(
            PluginKeys settings,
            boolean enabled,
            Set selected,
            String key,
            StateMap map,
            ParcelableSnapshotMutableIntState counter
    ) {
        this.settings = settings;
        this.enabled = enabled;
        this.selected = selected;
        this.key = key;
        this.map = map;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        Set where;

        // Single choice replaces the selection, multi choice toggles the key
        if (!this.settings.multiSelect) {
            where = ScheduleUtils.singletonSet(this.key);
        } else if (this.enabled) {
            where = SetOperations.plus(
                    this.selected,
                    this.key
            );
        } else {
            Set existingSelection = this.selected;
            where = SetOperations.minus(
                    existingSelection,
                    this.key
            );
        }

        // Example, multi-choice with selected {news} and key gaming: enabled gives {news, gaming},
        // and disabled leaves {news}; single-choice gives {gaming} either way.
        Set toSave = where;
        Integer key = this.counter.h();
        // Unboxing throws NullPointerException if counter.h() returns null.
        int counter = key;
        this.map.put(counter, toSave);
        return Unit.INSTANCE;
    }
}
