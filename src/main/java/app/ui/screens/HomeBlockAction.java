/*
 * Captures a home page view model, eight booleans, a result launcher, two mutable states and an
 * N6.a_2 value, and on each invocation passes them in constructor order, with the first argument,
 * to ComposeUtils.CategoryBlockingSection, returning ba.z_2.a.
 */
package app.ui.screens;

import app.blocker.ui2.ComposeUtils;
import N6.a_2;
import org.syretec.dorsanix.features.homePage.HomePageViewModel;

/**
 * Renders ComposeUtils.BlockingCategoriesSection with the captured view model, switch flags,
 * states, navigation and review manager.
 */
public final class HomeBlockAction implements kotlin.jvm.functions.Function2 {

    /**
     * Passed through untouched; nothing in this class reads from it.
     */
    public final HomePageViewModel viewModel;

    public final boolean enabled;

    public final boolean blockInstaReels;

    public final boolean blockInstaSearch;

    public final boolean blockSnapchat;

    public final boolean blockSocialFilter;

    public final boolean blockGambling;

    public final boolean blockAiApps;

    public final boolean optionEnabled;

    public final androidx.compose.runtime.MutableState premiumState;

    public final androidx.compose.runtime.MutableState switchState;

    public final androidx.activity.compose.ManagedActivityResultLauncher navigation;

    public final a_2 reviewManager;

    /**
     * The eight boolean parameters are positional, with blockAiApps before blockGambling although
     * the fields are declared the other way round; the call below follows the parameter order, so
     * a swapped argument compiles and silently sets the wrong category.
     */
    public HomeBlockAction(final HomePageViewModel homePageViewModel,
                           final boolean enabled, final boolean blockInstaReels,
                           final boolean blockInstaSearch, final boolean blockSnapchat,
                           final boolean blockSocialFilter, final boolean blockAiApps,
                           final boolean blockGambling, final androidx.activity.compose.ManagedActivityResultLauncher navigation,
                           final boolean optionEnabled, final androidx.compose.runtime.MutableState premiumState,
                           final androidx.compose.runtime.MutableState switchState,
                           final a_2 reviewManager,
                           final int flags
    ) {
        this.viewModel = homePageViewModel;
        this.enabled = enabled;
        this.blockInstaReels = blockInstaReels;
        this.blockInstaSearch = blockInstaSearch;
        this.blockSnapchat = blockSnapchat;
        this.blockSocialFilter = blockSocialFilter;
        this.blockAiApps = blockAiApps;
        this.blockGambling = blockGambling;
        this.navigation = navigation;
        this.optionEnabled = optionEnabled;
        this.premiumState = premiumState;
        this.switchState = switchState;
        this.reviewManager = reviewManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws here, before the section is drawn.
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();

        // After the thirteen captured values come the composer, the result of E0.d_2.a0 on a fixed
        // constant, and a literal 0.
        ComposeUtils.CategoryBlockingSection(this.viewModel, this.enabled, this.blockInstaReels,
                this.blockInstaSearch, this.blockSnapchat, this.blockSocialFilter,
                this.blockAiApps, this.blockGambling, this.navigation, this.optionEnabled,
                this.premiumState, this.switchState, this.reviewManager,
                composer, E0.d_2.a0(134217729), 0);
        return ba.z_2.a;
    }

}
