/*
 * Computes a 0..1 value for one list position from a LazyListState. It searches the visible items
 * for index offset + 2 and measures how far that item's centre lies from half the viewport length.
 * The distance is divided by 80 and clamped; an item that isn't visible yields 1.
 */
package app.schedule.ui;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.Iterator;

public final class ScrollOffsetFraction implements Function0<Float> {
    public final LazyListState listState;
    public final int offset;

    @Override
    public final Float invoke() {
        LazyListLayoutInfo layoutInfo = this.listState.getLayoutInfo();
        Object visibleItems = layoutInfo.getVisibleItemsInfo();
        int i = (layoutInfo.getViewportEndOffset() - layoutInfo.getViewportStartOffset()) / 2;
        Iterator it = ((Iterable) visibleItems).iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((LazyListItemInfo) next).getIndex() == this.offset + 2) {
                break;
            }
        }
        LazyListItemInfo itemInfo = (LazyListItemInfo) next;
        float fraction = 1.0f;
        if (itemInfo != null) {
            // distance of the item's centre from the viewport centre, scaled and clamped to 0..1
            fraction = RangesKt.coerceIn(Math.abs((itemInfo.getOffset() + (itemInfo.getSize() / 2)) - i) / 80.0f, 0.0f, 1.0f);
        }
        // Example with offset 5: item 7 is looked up. For a viewport from 0 to 600 the half is
        // 300. An item at offset 320 with size 80 has centre 360, giving 60 / 80 = 0.75. A centre
        // of 500 gives 2.5, which is clamped to 1.
        return Float.valueOf(fraction);
    }

    public ScrollOffsetFraction(LazyListState listState, int i) {
        this.listState = listState;
        this.offset = i;
    }
}
