/*
 * Coroutine bodies that start the main page's data loading, with loadKind choosing one of five
 * jobs. Kinds 0 to 3 each fetch one DAO from the view model and pass its flow to StoreKt.observe
 * with a kind-specific DefinitionInvoker. Any other kind picks which home-page update to dispatch
 * from the stored open count. create and invoke keep the kind, so a lambda started through invoke
 * runs the same job as the instance it was called on.
 */
package app.mainactivity.actions;

import app.actions.DefinitionInvoker;

import appstate.AppContext;

import kotlin.Unit;

import org.syretec.dorsanix.data.database.blockedApp.BlockedAppDao;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.syretec.dorsanix.data.database.addedWebsite.AddedWebsiteDao;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs;
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel;

import app.homepage.state.HomePageStateUpdate;

import store.ActionDispatcher;
import store.StoreKt;

import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppDao;

import org.syretec.dorsanix.data.database.addedWhitelistWebsite.WhitelistWebsiteDao;

public final class MainViewModelLoadLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final MainActivityPageViewModel viewModel;
    /**
     * Read by create, invoke and invokeSuspend. Every value other than 0 to 3 runs the last
     * branch, and create maps such values to 4.
     */
    public final int loadKind;

    public MainViewModelLoadLambda(MainActivityPageViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.loadKind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.loadKind) {
            case 0:
                return new MainViewModelLoadLambda(this.viewModel, continuation, 0);
            case 1:
                return new MainViewModelLoadLambda(this.viewModel, continuation, 1);
            case 2:
                return new MainViewModelLoadLambda(this.viewModel, continuation, 2);
            case 3:
                return new MainViewModelLoadLambda(this.viewModel, continuation, 3);
            default:
                return new MainViewModelLoadLambda(this.viewModel, continuation, 4);
        }
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch builds a fresh instance with create and runs it at once with Unit. The value
        // invokeSuspend returns is dropped, and every branch of invokeSuspend returns Unit anyway.
        switch (this.loadKind) {
            case 0:
                MainViewModelLoadLambda mainViewModelLoadLambda = (MainViewModelLoadLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                mainViewModelLoadLambda.invokeSuspend(unit);
                return unit;
            case 1:
                MainViewModelLoadLambda mainViewModelLoadLambda2 = (MainViewModelLoadLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                mainViewModelLoadLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                MainViewModelLoadLambda mainViewModelLoadLambda3 = (MainViewModelLoadLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                mainViewModelLoadLambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                MainViewModelLoadLambda mainViewModelLoadLambda4 = (MainViewModelLoadLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                mainViewModelLoadLambda4.invokeSuspend(unit4);
                return unit4;
            default:
                MainViewModelLoadLambda mainViewModelLoadLambda5 = (MainViewModelLoadLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                mainViewModelLoadLambda5.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        switch (this.loadKind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the resume value carries an exception, so no observer
                // is set up after a failed resume.
                kotlin.ResultKt.throwOnFailure(obj);
                AddedWebsiteDao addedWebsiteDao = this.viewModel.getAddedWebsitesDb();
                // A null DAO skips observing and still returns Unit, because both paths of the
                // obj2 check end in Unit.
                if (addedWebsiteDao != null) {
                    // The DAO flow lists newest rows first and emits again after each change to
                    // the table.
                    // Each kind passes its own DefinitionInvoker id, 16 to 19, with the view model
                    // as the first argument to observe.
                    StoreKt.observe(this.viewModel, addedWebsiteDao.getAllFlow(), new DefinitionInvoker(16));
                    obj2 = Unit.INSTANCE;
                } else {
                    obj2 = null;
                }
                if (obj2 == null) {
                    return Unit.INSTANCE;
                }
                return obj2;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                WhitelistWebsiteDao whitelistWebsiteDao = this.viewModel.getAddedWhitelistWebsitesDb();
                if (whitelistWebsiteDao != null) {
                    // Id 17 pairs with the whitelist-website flow. As in kind 0, a null DAO leaves
                    // nothing observed.
                    StoreKt.observe(this.viewModel, whitelistWebsiteDao.getAllFlow(), new DefinitionInvoker(17));
                    obj2 = Unit.INSTANCE;
                } else {
                    obj2 = null;
                }
                if (obj2 == null) {
                    return Unit.INSTANCE;
                }
                return obj2;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Blocked apps use invoker 18, and whitelisted apps, at kind 3, use 19.
                BlockedAppDao blockedAppDao = this.viewModel.getBlockedAppsDb();
                if (blockedAppDao != null) {
                    StoreKt.observe(this.viewModel, blockedAppDao.getAllFlow(), new DefinitionInvoker(18));
                    obj2 = Unit.INSTANCE;
                } else {
                    obj2 = null;
                }
                if (obj2 == null) {
                    return Unit.INSTANCE;
                }
                return obj2;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                WhitelistedAppDao whitelistedAppDao = this.viewModel.getWhitelistedAppsDb();
                if (whitelistedAppDao != null) {
                    StoreKt.observe(this.viewModel, whitelistedAppDao.getAllFlow(), new DefinitionInvoker(19));
                    obj2 = Unit.INSTANCE;
                } else {
                    obj2 = null;
                }
                if (obj2 == null) {
                    return Unit.INSTANCE;
                }
                return obj2;
            default:
                ActionDispatcher actionDispatcher = this.viewModel.dispatcher;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Update 21 goes out on every fourth open count. A count of 8 gives 8 % 4 == 0 and
                // so update 21, unless skipPrompt is set. A count of 5 gives 5 % 4 == 1 and so
                // update 19. A count of 0 also counts as a multiple.
                if (AppSharedPrefs.INSTANCE.getMAIN_ACTIVITY_OPEN_COUNT() % 4 == 0 && !AppContext.skipPrompt) {
                    HomePageStateUpdate homePageStateUpdate = new HomePageStateUpdate(21, true);
                    // getClass throws NullPointerException if the view model holds no dispatcher.
                    actionDispatcher.getClass();
                    ((ActionDispatcher) actionDispatcher).dispatch(homePageStateUpdate);
                } else {
                    // Both outcomes dispatch with true and only the id differs, so each run sends
                    // exactly one update.
                    HomePageStateUpdate homePageStateUpdate2 = new HomePageStateUpdate(19, true);
                    actionDispatcher.getClass();
                    ((ActionDispatcher) actionDispatcher).dispatch(homePageStateUpdate2);
                }
                return Unit.INSTANCE;
        }
    }
}
