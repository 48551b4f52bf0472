/*
 * Orders UsageStats by total foreground time. It passes the second argument's time before the
 * first's, which reverses compareLongs' ordering.
 */
package app.usage;

import mathutil.PackedFloatMath;

import android.app.usage.UsageStats;

import java.util.Comparator;

public final class UsageTimeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to UsageStats, so any other element type throws
        // ClassCastException.
        return PackedFloatMath.compareLongs(((UsageStats) obj2).getTotalTimeInForeground(), ((UsageStats) obj).getTotalTimeInForeground());
    }
}
