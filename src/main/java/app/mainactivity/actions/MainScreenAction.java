/*
 * A no-argument callback bound to the main-page view model, with actionId choosing what it does. 0
 * dispatches a PluginSetupLambda. 1 turns off ScreenHelpers logging and dispatches a home-page
 * update. 2, 3 and any other id set the bottom navigation to HOME. Every branch returns Unit.
 */
package app.mainactivity.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.ui.common.ScreenHelpers;

import navigation.HomeNavTarget;

import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel;

import app.http.plugins.PluginSetupLambda;

import app.homepage.state.HomePageStateUpdate;

import store.ActionDispatcher;


public final class MainScreenAction implements Function0<Object> {
    public final int actionId;
    public final MainActivityPageViewModel viewModel;

    public MainScreenAction(MainActivityPageViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override // functions.NoArgAction
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                int count = MainActivityPageViewModel.DEFAULT_COUNT;
                // Any Throwable from building or dispatching is caught and turned into a failure
                // that is dropped, so the caller gets Unit whether or not the dispatch worked.
                try {
                    PluginSetupLambda pluginSetupLambda = new PluginSetupLambda(22);
                    ActionDispatcher dispatcher = this.viewModel.dispatcher;
                    // getClass throws NullPointerException here if the dispatcher is null, before
                    // dispatch is reached.
                    dispatcher.getClass();
                    dispatcher.dispatch(pluginSetupLambda);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                    return Unit.INSTANCE;
                }
            case 1:
                // Logging is switched off before the update goes out. This update uses id 21 with
                // false, while MainViewModelLoadLambda dispatches id 21 with true.
                ScreenHelpers.isLoggingEnabled = false;
                MainActivityPageViewModel mainActivityPageViewModel = this.viewModel;
                mainActivityPageViewModel.getClass();
                HomePageStateUpdate homePageStateUpdate = new HomePageStateUpdate(21, false);
                ActionDispatcher actionDispatcher = mainActivityPageViewModel.dispatcher;
                actionDispatcher.getClass();
                actionDispatcher.dispatch(homePageStateUpdate);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.updateBottomNavItems(HomeNavTarget.HOME);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.updateBottomNavItems(HomeNavTarget.HOME);
                return Unit.INSTANCE;
            default:
                this.viewModel.updateBottomNavItems(HomeNavTarget.HOME);
                return Unit.INSTANCE;
        }
    }
}
