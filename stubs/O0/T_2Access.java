// Joins androidx.compose.runtime.snapshots.Snapshot.Companion members that Kotlin treats as internal (PublishedApi)
package O0;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class T_2Access {
    private T_2Access() {}

    static Snapshot current() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    static Snapshot makeCurrentNonObservable(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    static Function1<Object, Unit> readObserver(Snapshot snapshot) {
        return snapshot.getReadObserver();
    }

    static void restoreNonObservable(Snapshot snapshot, Snapshot previous, Function1<Object, Unit> observer) {
        Snapshot.Companion.restoreNonObservable(snapshot, previous, observer);
    }
}
