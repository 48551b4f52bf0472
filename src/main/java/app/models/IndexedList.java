/*
 * Holds a position index and its own copy of a list of items; equality, hash and text depend on
 * the items alone.
 */
package app.models;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList items;
    public final int index;

    public IndexedList(int index, ArrayList arrayList) {
        // Because the list is copied, later changes to the caller's list are not seen here; a null
        // list makes addAll throw NullPointerException.
        ArrayList list = new ArrayList();
        this.items = list;
        list.addAll(arrayList);
        this.index = index;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof IndexedList)) {
            return false;
        }
        IndexedList indexedList = (IndexedList) obj;
        // The index is ignored, so lists at index 1 and index 5 with the same items are equal.
        return this.items.equals(indexedList.items);
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    public String toString() {
        return "{ " + this.items + " }";
    }
}
