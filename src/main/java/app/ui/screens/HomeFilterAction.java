/*
 * Captures a home page view model, five booleans, two mutable states and an N6.a_2 value, and on
 * each invocation hands them, with the first argument, to ComposeUtils.ContentBlockingSection,
 * returning ba.z_2.a.
 */
package app.ui.screens;

import app.blocker.ui2.ComposeUtils;
import N6.a_2;
import org.syretec.dorsanix.features.homePage.HomePageViewModel;

public final class HomeFilterAction implements kotlin.jvm.functions.Function2 {

    public final HomePageViewModel viewModel;

    public final boolean enabled;

    public final boolean blockInstaReels;

    public final boolean blockSnapchat;

    public final boolean blockSocialFilter;

    public final boolean blockInstaSearch;

    public final androidx.compose.runtime.MutableState premiumState;

    public final androidx.compose.runtime.MutableState switchState;

    public final a_2 reviewManager;

    /**
     * The four block flags arrive as reels, search, snapchat, social filter, which differs from
     * the field declaration order; the call below uses this parameter order, and because all are
     * boolean a swap compiles without error.
     */
    public HomeFilterAction(final HomePageViewModel homePageViewModel, final boolean enabled,
                            final boolean blockInstaReels, final boolean blockInstaSearch,
                            final boolean blockSnapchat, final boolean blockSocialFilter,
                            final androidx.compose.runtime.MutableState premiumState, final androidx.compose.runtime.MutableState switchState,
                            final a_2 reviewManager, final int flags) {
        this.viewModel = homePageViewModel;
        this.enabled = enabled;
        this.blockInstaReels = blockInstaReels;
        this.blockInstaSearch = blockInstaSearch;
        this.blockSnapchat = blockSnapchat;
        this.blockSocialFilter = blockSocialFilter;
        this.premiumState = premiumState;
        this.switchState = switchState;
        this.reviewManager = reviewManager;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // A null or non-Integer second argument throws before the section is drawn.
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike the category section call, no literal follows the E0.d_2.a0 value here.
        ComposeUtils.ContentBlockingSection(this.viewModel, this.enabled, this.blockInstaReels,
                this.blockInstaSearch, this.blockSnapchat, this.blockSocialFilter,
                this.premiumState, this.switchState, this.reviewManager, composer,
                E0.d_2.a0(14155777));
        return ba.z_2.a;
    }
}
