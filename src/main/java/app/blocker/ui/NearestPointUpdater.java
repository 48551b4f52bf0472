/*
 * Handles a pointer position by recording it as the selected and last point, then marking the
 * first grid point close enough to it. When isActive holds true, the call returns at once and
 * changes nothing. Otherwise the positions in pointsMap are scanned in the map's iteration order,
 * and the first one within the threshold becomes the single entry of nearestState, unless that
 * list already contains it.
 */
package app.blocker.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NearestPointUpdater implements Function1 {
    public final MutableState isActive;
    public final MutableState selectedState;
    public final MutableState selectedPoint;
    public final MutableState lastPoint;
    public final MutableState pointsMap;
    /**
     * Only its density is read, as the multiplier that turns radiusFactor into the distance
     * threshold.
     */
    public final PointerInputScope radius;
    public final float radiusFactor;
    public final MutableState nearestState;

    public NearestPointUpdater(MutableState isActive, MutableState selectedState, MutableState selectedPoint,
                               MutableState lastPoint, MutableState pointsMap, PointerInputScope radius,
                               float radiusFactor, MutableState nearestState) {
        this.isActive = isActive;
        this.selectedState = selectedState;
        this.selectedPoint = selectedPoint;
        this.lastPoint = lastPoint;
        this.pointsMap = pointsMap;
        this.radius = radius;
        this.radiusFactor = radiusFactor;
        this.nearestState = nearestState;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset point = (Offset) obj;

        if (((Boolean) isActive.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        } else {
            // These three writes happen before any hit test, so they take effect even when no grid
            // point is in range.
            selectedState.setValue(true);
            selectedPoint.setValue(point);
            lastPoint.setValue(point);
        }

        Offset currentPoint = point;

        // Selects the first grid point whose position lies within the scaled radius of the touch.
        Iterator iterator = ((Iterable) ((Map) pointsMap.getValue()).entrySet()).iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            Map.Entry entry = (Map.Entry) next;

            // Entry values are packed Offsets, and the touch position is packed again for each
            // entry.
            long offset = PackedOffset.packed(entry.getValue());

            double dx = PackedOffset.x(offset) - PackedOffset.x(PackedOffset.packed(currentPoint));
            double exponent = 2;
            float distance = (float) Math.sqrt((float) Math.pow(dx, exponent)
                    + (float) Math.pow(PackedOffset.y(offset) - PackedOffset.y(PackedOffset.packed(currentPoint)), exponent));

            // The threshold is density times radiusFactor, in the same units as the offsets. For
            // example, density 2.5 and factor 20 give 50, so a point 30 away qualifies and one 60
            // away does not.
            if (distance <= radius.getDensity() * radiusFactor) {
                GridPoint nearestPoint = (GridPoint) entry.getKey();

                // Replaces the whole list with just this point, dropping earlier entries; if the
                // point is already in the list, the list stays as it is.
                if (nearestPoint != null && !((List) nearestState.getValue()).contains(nearestPoint)) {
                    nearestState.setValue(CollectionsKt.listOf(nearestPoint));
                }
                // Stops at the first entry in range even when nothing was written, so later
                // entries, even nearer ones, are never examined.
                return Unit.INSTANCE;
            }
        }

        // Reached when no position is within the threshold; nearestState then keeps its previous
        // value.
        return Unit.INSTANCE;
    }
}
