/*
 * Bundles twenty-five small coroutine bodies into one Kotlin SuspendLambda class, and actionIndex
 * chooses which body runs. A caller invokes an instance as a two-argument function taking a
 * receiver and a continuation. invoke then builds a fresh copy with the same index through create
 * and runs invokeSuspend on it with Unit. No body ever suspends: each checks the incoming result
 * with throwOnFailure, then does one short job. These jobs include reading today's block stats,
 * fetching the thread's Choreographer, logging an analytics event, showing an error message,
 * resetting verification state, starting MainActivity, or sending a start or stop action through
 * AppScopeHolder. Only indexes 0, 1 and 18 hand their body's value back from invoke; the others
 * return Unit.
 */
package app.pageactions;

import kotlinx.coroutines.CoroutineScope;

import org.syretec.dorsanix.data.database.core.DatabaseProvider;

import app.blocker.ui.VerificationManager;

import android.content.Context;
import android.content.Intent;
import android.view.Choreographer;

import kotlin.Unit;

import app.res.StringResources;

import collections.EmptyCollections;


import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.log.LoggerHolder;

import org.syretec.dorsanix.data.database.blockStats.BlockStatsDao;

import app.time.TimeSnapshot;

import kotlin.ResultKt;

import app.util2.SharedUtils;

import xc.AppScopeHolder;

import app.context.AppContext;

import app.context.AppContextHolder;

import app.util.DataClassHelper;

import app.strings.StringHelper;

import org.syretec.dorsanix.core.DorsaNixApp;
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs;
import org.syretec.dorsanix.features.mainActivityPage.MainActivity;

/**
 * Holds no field of its own besides actionIndex, so one class serves as many separate lambdas, and
 * each copy made by create carries only that index and its continuation.
 */
public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which of the bundled actions this instance runs.
    public final int actionIndex;

    /**
     * Every copy made in create passes arity 2, matching the receiver-plus-continuation shape of
     * invoke; actionIndex is stored unchecked, so a value outside 0 to 23 still reaches the
     * default branches.
     */
    public ActionSuspendLambda(int arity, Continuation continuation, int actionIndex) {
        super(arity, continuation);
        this.actionIndex = actionIndex;
    }

    /**
     * Ignores obj and returns a new instance bound to the given continuation with this instance's
     * index; 0 to 23 map to themselves, and any other value, for example -1 or 30, becomes 24,
     * which lands in the same default branches.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.actionIndex) {
            case 0:
                return new ActionSuspendLambda(2, continuation, 0);
            case 1:
                return new ActionSuspendLambda(2, continuation, 1);
            case 2:
                return new ActionSuspendLambda(2, continuation, 2);
            case 3:
                return new ActionSuspendLambda(2, continuation, 3);
            case 4:
                return new ActionSuspendLambda(2, continuation, 4);
            case 5:
                return new ActionSuspendLambda(2, continuation, 5);
            case 6:
                return new ActionSuspendLambda(2, continuation, 6);
            case 7:
                return new ActionSuspendLambda(2, continuation, 7);
            case 8:
                return new ActionSuspendLambda(2, continuation, 8);
            case 9:
                return new ActionSuspendLambda(2, continuation, 9);
            case 10:
                return new ActionSuspendLambda(2, continuation, 10);
            case 11:
                return new ActionSuspendLambda(2, continuation, 11);
            case 12:
                return new ActionSuspendLambda(2, continuation, 12);
            case 13:
                return new ActionSuspendLambda(2, continuation, 13);
            case 14:
                return new ActionSuspendLambda(2, continuation, 14);
            case 15:
                return new ActionSuspendLambda(2, continuation, 15);
            case 16:
                return new ActionSuspendLambda(2, continuation, 16);
            case 17:
                return new ActionSuspendLambda(2, continuation, 17);
            case 18:
                return new ActionSuspendLambda(2, continuation, 18);
            case 19:
                return new ActionSuspendLambda(2, continuation, 19);
            case 20:
                return new ActionSuspendLambda(2, continuation, 20);
            case 21:
                return new ActionSuspendLambda(2, continuation, 21);
            case 22:
                return new ActionSuspendLambda(2, continuation, 22);
            case 23:
                return new ActionSuspendLambda(2, continuation, 23);
            default:
                return new ActionSuspendLambda(2, continuation, 24);
        }
    }

    /**
     * Each call goes through create first, so every run gets its own instance tied to obj2 instead
     * of reusing this one; obj2 must be a Continuation or the cast throws ClassCastException
     * before any body runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.actionIndex) {
            case 0:
                // Index 0 returns the body's value directly, here the block-stats list from
                // invokeSuspend, so the caller receives data rather than Unit.
                return ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // Like index 0, the body's value, the calling thread's Choreographer, is passed
                // back to the caller.
                return ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2: {
                // The CoroutineScope cast throws ClassCastException for any other receiver type,
                // even though create never reads the receiver.
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The body's return value is dropped and Unit is returned instead; the same holds
                // for every index except 0, 1 and 18.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                // Indexes 3, 21 and the default pass their receiver on as it is (the library types
                // they cast to are not in this build). All other indexes cast to CoroutineScope.
                ActionSuspendLambda lambda = (ActionSuspendLambda) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 18:
                // Returns the Choreographer produced by invokeSuspend, the same as index 1.
                return ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 22: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 23: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Runs the body for actionIndex with obj as the resumed result; no branch returns the
     * suspended marker, so each call finishes in one pass, and a failed Result in obj is rethrown
     * by throwOnFailure before any body does work.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.actionIndex) {
            case 0:
                // Starts as the shared empty list and is replaced only when the DAO is non-null
                // and the query returns, so a null DAO or a thrown exception both leave the empty
                // list as the result.
                Object stats = EmptyCollections.emptyList;
                ResultKt.throwOnFailure(obj);
                try {
                    // The start of the current day, in milliseconds, is the only key passed to
                    // getStatsByStartDay.
                    long dayStart = new TimeSnapshot().startOfDay().getMillis();
                    BlockStatsDao statsDao = DatabaseProvider.database().blockStatsDao();
                    if (statsDao != null) {
                        stats = statsDao.getStatsByStartDay(dayStart);
                    }
                } catch (Exception e) {
                    // The exception is swallowed after a signal with no arguments, so the caller
                    // cannot tell a failed query from a day with no stats.
                    LoggerHolder.sendSignal(new Object[0]);
                }
                // Index 0 is the only body that returns a collection, either the DAO's result or
                // the empty list, so callers must accept both.
                return stats;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Choreographer.getInstance returns the instance for the calling thread and throws
                // IllegalStateException when that thread has no Looper, so this body must run on a
                // Looper thread such as the main thread.
                return Choreographer.getInstance();
            case 2:
                ResultKt.throwOnFailure(obj);
                // Only records an analytics event and returns Unit; nothing on screen or in shared
                // state changes.
                SharedUtils.logAnalyticsEvent("premium", "HomeSwitchPage", "premium_offer_card_clicked");
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                // Does no work beyond the failure check; indexes 20, 21 and the default behave the
                // same way.
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                // Indexes 4, 5, 6, 8, 9 and 10 all run this same body, passing the resource
                // straight to showMessage, whereas index 11 first resolves its resource through
                // StringHelper.getString.
                DataClassHelper.showMessage(StringResources.something_went_wrong_try_again);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                DataClassHelper.showMessage(StringResources.something_went_wrong_try_again);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                DataClassHelper.showMessage(StringResources.something_went_wrong_try_again);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                // Each analytics-only index (2, 7, 13, 14, 15 and 19) calls logAnalyticsEvent once
                // with fixed strings; index 12 is the only one whose event depends on stored
                // state.
                SharedUtils.logAnalyticsEvent("blocking", "AppEvviRo", "open_welcome_page");
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                DataClassHelper.showMessage(StringResources.something_went_wrong_try_again);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(obj);
                DataClassHelper.showMessage(StringResources.something_went_wrong_try_again);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(obj);
                DataClassHelper.showMessage(StringResources.something_went_wrong_try_again);
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(obj);
                DataClassHelper.showMessage(StringHelper.getString(StringResources.check_your_email_for_the_code));
                // Runs after the message is shown: the sending flag goes back to false and any
                // earlier error is cleared, so neither state keeps a value from the previous
                // attempt once this body ends.
                VerificationManager.sendingState.setValue(Boolean.FALSE);
                VerificationManager.errorState.setValue(null);
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(obj);
                // Picks the event by whether a pattern password is stored: an empty value, with
                // length 0, logs open_to_set, while any saved value, even a single character, logs
                // open_open_to_enter.
                if (AppSharedPrefs.INSTANCE.getPATTERN_LOCK_PASSWORD().length() == 0) {
                    SharedUtils.logAnalyticsEvent("pattern_lock", "PatternLockScreen", "open_to_set");
                } else {
                    SharedUtils.logAnalyticsEvent("pattern_lock", "PatternLockScreen", "open_open_to_enter");
                }
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(obj);
                SharedUtils.logAnalyticsEvent("locked_feature", "LockedFeatureDialog", "open");
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(obj);
                SharedUtils.logAnalyticsEvent("referral", "ReferralPage", "open");
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(obj);
                SharedUtils.logAnalyticsEvent("schedule_session", "ScheduleSessionPage", "page_viewed");
                return Unit.INSTANCE;
            case 16: {
                ResultKt.throwOnFailure(obj);
                DorsaNixApp app = DorsaNixApp.instance;
                Context context = AppContext.get();
                // Starts MainActivity from the context returned by AppContext.get() rather than
                // from an Activity; the Intent is also built with AppContext.get(), so both calls
                // must return a usable context.
                context.startActivity(new Intent(AppContext.get(), (Class<?>) MainActivity.class).setFlags(268468224));
                return Unit.INSTANCE;
            }
            case 17: {
                ResultKt.throwOnFailure(obj);
                Object holder = AppScopeHolder.INSTANCE;
                DorsaNixApp app = DorsaNixApp.instance;
                // Passes the context from AppContext.get() to AppScopeHolder.start and returns
                // Unit as soon as that call returns.
                AppScopeHolder.start(AppContext.get());
                return Unit.INSTANCE;
            }
            case 18:
                ResultKt.throwOnFailure(obj);
                // Same body as index 1, so the same Looper-thread requirement applies.
                return Choreographer.getInstance();
            case 19:
                ResultKt.throwOnFailure(obj);
                SharedUtils.logAnalyticsEvent("qr_buddy", "qrCode", "open_qr_buddy_instructions");
                return Unit.INSTANCE;
            case 20:
                // Another body that only checks for failure, like indexes 3 and 21.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 21:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 22: {
                ResultKt.throwOnFailure(obj);
                Object holder = AppScopeHolder.INSTANCE;
                // Sends the stop action string through AppScopeHolder using the context from
                // AppContextHolder, not from AppContext as indexes 16 and 17 do.
                AppScopeHolder.sendAction(AppContextHolder.get(), "wb.myvpn.action.stop");
                return Unit.INSTANCE;
            }
            case 23: {
                ResultKt.throwOnFailure(obj);
                Object holder = AppScopeHolder.INSTANCE;
                // Differs from index 22 only in the action string it sends.
                AppScopeHolder.sendAction(AppContextHolder.get(), "wb.myvpn.action.start");
                return Unit.INSTANCE;
            }
            default:
                // Reached for index 24 and for any other value the constructor accepted; it does
                // no work beyond the failure check.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
