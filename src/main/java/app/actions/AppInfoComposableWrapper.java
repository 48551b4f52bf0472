/*
 * Renders one app row through `ComposeListUi.AppInfoItem` as a (Composer, Int) function. It uses
 * the app, selection, enabled flag and click callback taken at construction. The int argument is
 * read but not used.
 */
package app.actions;

import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import widgets.ComposeListUi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class AppInfoComposableWrapper implements Function2 {
    public final Function0 onClick;
    public final boolean isSelected;
    public final AppInfo appInfo;
    public final boolean isEnabled;
    public final int changed;

    public AppInfoComposableWrapper(AppInfo appInfo2, boolean isSelected2, boolean isEnabled2, Function0 onClick2, int changed2) {
        this.appInfo = appInfo2;
        this.isSelected = isSelected2;
        this.isEnabled = isEnabled2;
        this.onClick = onClick2;
        this.changed = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs 1 into the stored flags before `updateChangedFlags`. For example, changed 6 becomes
        // 7.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposeListUi.AppInfoItem(this.appInfo, this.isSelected, this.isEnabled, this.onClick, $composer, i);
        return Unit.INSTANCE;
    }
}
