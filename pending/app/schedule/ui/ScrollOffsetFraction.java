package app.schedule.ui;

import function.NoArgAction;
import icon.IconHelper;
import lazylist.ListItemInfo;
import lazylist.ListLayoutInfo;
import lazylist.ListState;

import java.util.Iterator;

public final class ScrollOffsetFraction implements NoArgAction {
    public final ListState listState;
    public final int offset;

    @Override
    public final Object invoke() {
        ListLayoutInfo layoutInfo = this.listState.layoutInfo();
        Object visibleItems = layoutInfo.visibleItems;
        int i = layoutInfo.viewportSize / 2;
        Iterator it = ((Iterable) visibleItems).iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            // Matches the visible item two positions past offset.
            if (((ListItemInfo) next).index == this.offset + 2) {
                break;
            }
        }
        ListItemInfo itemInfo = (ListItemInfo) next;
        // Stays 1, the farthest value, when that item is not visible. Example: a viewport of 400
        // has its centre at 200. An item at offset 150 with size 60 has its centre at 180, so the
        // fraction is 20 / 80 = 0.25.
        float fraction = 1.0f;
        if (itemInfo != null) {
            // distance of the item's centre from the viewport centre, scaled and clamped to 0..1
            fraction = IconHelper.clamp(Math.abs((itemInfo.offset + (itemInfo.size / 2)) - i) / 80.0f, 0.0f, 1.0f);
        }
        return Float.valueOf(fraction);
    }

    public ScrollOffsetFraction(ListState listState, int i) {
        this.listState = listState;
        this.offset = i;
    }
}
