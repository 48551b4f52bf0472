/*
 * Orders AppInfo objects by app name with `compareValues`: a null name sorts before any other, and
 * names otherwise use String's case-sensitive natural order, so "Zoom" comes before "alpha".
 */
package app.actions;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo;

public final class AppNameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((AppInfo) o1).getAppName(), ((AppInfo) o2).getAppName());
    }
}
