/*
 * Orders grid points by straight-line distance from a fixed origin, looking up each point's
 * position in the map held by pointsState. The map is read again on every comparison, so the order
 * follows the current state value. Points with no position get Float.MAX_VALUE and sort after
 * positioned points; two such points compare as equal.
 */
package app.blocker.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import java.util.Comparator;
import java.util.Map;

public final class DistanceComparator implements Comparator {
    /**
     * Packed offset of the reference position; PackedOffset extracts its x and y for each
     * distance.
     */
    public final long origin;
    public final MutableState pointsState;

    public DistanceComparator(long origin, MutableState pointsState) {
        this.origin = origin;
        this.pointsState = pointsState;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        float distance1 = Float.MAX_VALUE;

        GridPoint gridPoint1 = (GridPoint) obj;
        State state = this.pointsState;
        Offset offset1 = (Offset) ((Map) state.getValue()).get(gridPoint1);
        if (offset1 != null) {
            long packed1 = PackedOffset.packed(offset1);
            double dx = PackedOffset.x(packed1) - PackedOffset.x(this.origin);
            double exponent = 2;
            // Each squared difference is narrowed to float before the two are summed. With origin
            // (0,0), a point at (3,4) is sqrt(9+16)=5 away, so a point at (6,8), 10 away, sorts
            // after it.
            distance1 = (float) Math.sqrt((float) Math.pow(dx, exponent)
                    + (float) Math.pow(PackedOffset.y(packed1) - PackedOffset.y(this.origin), exponent));
        }

        GridPoint gridPoint2 = (GridPoint) obj2;
        float distance2 = Float.MAX_VALUE;
        Offset offset2 = (Offset) ((Map) state.getValue()).get(gridPoint2);
        if (offset2 != null) {
            long packed2 = PackedOffset.packed(offset2);
            double dx = PackedOffset.x(packed2) - PackedOffset.x(this.origin);
            double exponent = 2;
            distance2 = (float) Math.sqrt((float) Math.pow(dx, exponent)
                    + (float) Math.pow(PackedOffset.y(packed2) - PackedOffset.y(this.origin), exponent));
        }

        // Negative when the first point is nearer, so an ascending sort puts the closest point
        // first.
        return Float.compare(distance1, distance2);
    }
}
