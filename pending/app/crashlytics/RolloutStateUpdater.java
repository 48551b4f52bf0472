/*
 * Turns a RolloutSnapshot into RolloutAssignment objects and stores them in a RolloutStateHolder.
 * Each entry is copied field by field, and parameter values are trimmed to 256 characters. The new
 * list then replaces the stored one under a lock on holder.options. Only when replaceAll returns
 * true is a RolloutUpdateTask with the stored entries submitted to the holder's scheduler
 * executor. A debug message is logged on every call.
 */
package app.crashlytics;

import app.crop.CropOptions;

import android.util.Log;

import app.collections.CollectionsSizeKt;

import app.rolloutlimits.RolloutLimits;

import app.rollouts.RolloutEntry;
import app.rollouts.RolloutItem;
import app.rollouts.RolloutSnapshot;

import java.util.ArrayList;
import java.util.List;

import app.state.RolloutStateHolder;

import app.tasks.TaskScheduler;

import app.rolloutmodel.RolloutAssignment;
import app.rolloutmodel.RolloutConstants;
import app.rolloutmodel.RolloutUpdateTask;

public final class RolloutStateUpdater {
    public final RolloutStateHolder stateHolder;

    public RolloutStateUpdater(RolloutStateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    public final void updateRolloutState(RolloutSnapshot rolloutsState) {
        RolloutStateHolder holder = this.stateHolder;

        Iterable entries = rolloutsState.entries;
        // Pre-sizes the list from the collection size, falling back to 10 when the size is
        // unknown.
        ArrayList result = new ArrayList(CollectionsSizeKt.collectionSizeOrDefault(entries, 10));

        for (RolloutItem item : (Iterable<RolloutItem>) entries) {
            RolloutEntry appRolloutAssignment = (RolloutEntry) item;
            String id = appRolloutAssignment.rolloutId;
            String key = appRolloutAssignment.parameterKey;
            String valueTmp = appRolloutAssignment.parameterValue;

            String value = valueTmp;
            String variantId = appRolloutAssignment.variantId;
            long version = appRolloutAssignment.templateVersion;
            RolloutLimits limits = RolloutConstants.limits;

            // Parameter values are capped at 256 characters.
            if (valueTmp.length() > 256) {
                // A 300-character value keeps its first 256 characters; values of 256 or fewer
                // pass through unchanged.
                value = valueTmp.substring(0, 256);
            }
            RolloutAssignment rolloutAssignment = new RolloutAssignment(
                                                     id, key, value, variantId, version);

            result.add(rolloutAssignment);
        }

        // Holding the options lock across replaceAll and getEntries means the task gets exactly
        // the list just stored, and no concurrent update can slip in between.
        synchronized ((CropOptions) holder.options) {
            // When replaceAll returns false, no update task is submitted.
            if ((((CropOptions) holder.options).replaceAll(result))) {
                List currentRolloutAssignments = (((CropOptions) holder.options).getEntries());
                ((TaskScheduler) holder.scheduler).executor.submit(
                   new RolloutUpdateTask(0, holder, currentRolloutAssignments)
                  );
                }
        }
        // Level 3 is Log.DEBUG; the message is logged whether or not the state changed.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
