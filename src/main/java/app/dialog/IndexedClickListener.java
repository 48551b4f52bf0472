/*
 * A dialog click listener that keeps an index given at construction. Its onClick reads that index
 * and performs no further action for any button, and its two private handlers have empty bodies.
 */
package app.dialog;

import android.content.DialogInterface;

public final class IndexedClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public IndexedClickListener(int n) {
        this.index = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The index is copied into a local and not used afterwards, so every click has the same
        // outcome.
        int index = this.index;
    }

    private final void ignoreClick(DialogInterface dialogInterface, int which) {
    }

    private final void ignoreCancel(DialogInterface dialogInterface, int which) {
    }
}
