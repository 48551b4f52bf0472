package app.pageactions;

import scopes.ScopeContext;

import mathutil.PackedFloatMath;

import app.blocker.ui.VerificationManager;

import android.content.Context;
import android.content.Intent;
import android.view.Choreographer;

import values.UnitValue;

import app.res.StringResources;

import lists.EmptyCollections;

import receivers.ActionReceiver;

import coroutine.SuspendBlock;

import control.Controller;

import kotlin.coroutines.Continuation;

import functions.TwoArgFunction;

import http.HttpCallResult;

import intrinsics.SuspensionState;

import app.log.BlockerConfigSync;

import data.blockstats.BlockStatsDao;

import clock.DayClock;

import app.util.SharedUtilsKt;

import tracking.SharedUtils;

import scopeholder.AppScopeHolder;

import app.context.AppContext;

import app.context.AppContextHolder;

import helpers.DataClassHelper;

import org.syretec.dorsanix.core.DorsaNixApp;
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs;
import org.syretec.dorsanix.features.mainActivityPage.MainActivity;

/**
 * This single class holds 25 small coroutine bodies, and actionIndex chooses which one runs. The
 * lambdas for analytics, toasts, navigation and service control share create, invoke and
 * invokeSuspend.
 */
public final class ActionSuspendLambda extends SuspendBlock implements TwoArgFunction {

    // Selects which of the bundled actions this instance runs.
    public final int actionIndex;

    /**
     * create always passes an arity of 2, matching the receiver and continuation that invoke
     * accepts.
     */
    public ActionSuspendLambda(int arity, Continuation continuation, int actionIndex) {
        super(arity, continuation);
        this.actionIndex = actionIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy must keep the same actionIndex, because invokeSuspend picks its work by that
        // field alone. The obj argument is never stored, so the receiver passed to invoke does not
        // reach the action body.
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
                // Any index above 23, and any negative index, produces an instance with index 24.
                // The default branches in invoke and invokeSuspend treat every such value the same
                // way.
                return new ActionSuspendLambda(2, continuation, 24);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.actionIndex) {
            case 0:
                // Cases 0, 1 and 18 return whatever invokeSuspend produced, which is a list or a
                // Choreographer. Every other case drops that result and returns the unit value, so
                // callers of those cases must not expect data back.
                return ((ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 2: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                // Index 3 casts its receiver to HttpCallResult, index 21 casts to Controller, and
                // the default casts to ActionReceiver. All other indexes cast to ScopeContext.
                // Passing any other type throws ClassCastException before anything runs.
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((HttpCallResult) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 18:
                return ((ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 19: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((Controller) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 22: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 23: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ScopeContext) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((ActionReceiver) obj, (Continuation) obj2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspensionState suspended = SuspensionState.COROUTINE_SUSPENDED;
        switch (this.actionIndex) {
            case 0:
                // The empty list is the fallback result. It is returned unchanged when the DAO is
                // null or when the query throws.
                Object stats = EmptyCollections.EMPTY_LIST;
                // Every branch makes this call first, before any side effect, so nothing runs when
                // the incoming result is not accepted.
                SharedUtilsKt.throwIfFailed(obj);
                try {
                    // Stats are looked up by the start of the current day in milliseconds, so only
                    // rows keyed to exactly that start value match.
                    long dayStart = new DayClock().today().startMillis;
                    BlockStatsDao statsDao = PackedFloatMath.database().blockStatsDao();
                    if (statsDao != null) {
                        stats = statsDao.getStatsByStartDay(dayStart);
                    }
                } catch (Exception e) {
                    // Failures are not rethrown. A signal with no arguments is sent and the caller
                    // still receives the empty list, so it cannot tell an error apart from a day
                    // with no stats.
                    BlockerConfigSync.sendSignal(new Object[0]);
                }
                return stats;
            case 1:
                SharedUtilsKt.throwIfFailed(obj);
                return Choreographer.getInstance();
            case 2:
                SharedUtilsKt.throwIfFailed(obj);
                SharedUtils.logAnalyticsEvent("premium", "HomeSwitchPage", "premium_offer_card_clicked");
                return UnitValue.INSTANCE;
            case 3:
                SharedUtilsKt.throwIfFailed(obj);
                return UnitValue.INSTANCE;
            case 4:
                SharedUtilsKt.throwIfFailed(obj);
                // Indexes 4, 5, 6, 8, 9 and 10 all show the same generic retry toast. Changing the
                // text here changes it for every one of them.
                DataClassHelper.showToast(StringResources.something_went_wrong_try_again);
                return UnitValue.INSTANCE;
            case 5:
                SharedUtilsKt.throwIfFailed(obj);
                DataClassHelper.showToast(StringResources.something_went_wrong_try_again);
                return UnitValue.INSTANCE;
            case 6:
                SharedUtilsKt.throwIfFailed(obj);
                DataClassHelper.showToast(StringResources.something_went_wrong_try_again);
                return UnitValue.INSTANCE;
            case 7:
                SharedUtilsKt.throwIfFailed(obj);
                SharedUtils.logAnalyticsEvent("blocking", "AppEvviRo", "open_welcome_page");
                return UnitValue.INSTANCE;
            case 8:
                SharedUtilsKt.throwIfFailed(obj);
                DataClassHelper.showToast(StringResources.something_went_wrong_try_again);
                return UnitValue.INSTANCE;
            case 9:
                SharedUtilsKt.throwIfFailed(obj);
                DataClassHelper.showToast(StringResources.something_went_wrong_try_again);
                return UnitValue.INSTANCE;
            case 10:
                SharedUtilsKt.throwIfFailed(obj);
                DataClassHelper.showToast(StringResources.something_went_wrong_try_again);
                return UnitValue.INSTANCE;
            case 11:
                SharedUtilsKt.throwIfFailed(obj);
                DataClassHelper.showMessage(DataClassHelper.getString(StringResources.check_your_email_for_the_code, "resources.getString(stringResId)"));
                // The code has now been sent, so the sending flag is cleared and any earlier error
                // message is removed. This lets the screen leave its in-progress and error states.
                VerificationManager.isSendingCode.setValue(Boolean.FALSE);
                VerificationManager.errorMessage.setValue(null);
                return UnitValue.INSTANCE;
            case 12:
                SharedUtilsKt.throwIfFailed(obj);
                // An empty stored pattern password means none has been set yet. The event then
                // reports opening to set a pattern rather than to enter one.
                if (AppSharedPrefs.INSTANCE.getPATTERN_LOCK_PASSWORD().length() == 0) {
                    SharedUtils.logAnalyticsEvent("pattern_lock", "PatternLockScreen", "open_to_set");
                } else {
                    SharedUtils.logAnalyticsEvent("pattern_lock", "PatternLockScreen", "open_open_to_enter");
                }
                return UnitValue.INSTANCE;
            case 13:
                SharedUtilsKt.throwIfFailed(obj);
                SharedUtils.logAnalyticsEvent("locked_feature", "LockedFeatureDialog", "open");
                return UnitValue.INSTANCE;
            case 14:
                SharedUtilsKt.throwIfFailed(obj);
                SharedUtils.logAnalyticsEvent("referral", "ReferralPage", "open");
                return UnitValue.INSTANCE;
            case 15:
                SharedUtilsKt.throwIfFailed(obj);
                SharedUtils.logAnalyticsEvent("schedule_session", "ScheduleSessionPage", "page_viewed");
                return UnitValue.INSTANCE;
            case 16: {
                SharedUtilsKt.throwIfFailed(obj);
                DorsaNixApp app = DorsaNixApp.instance;
                Context context = AppContext.get();
                // The flag value 268468224 is 0x10008000, which is FLAG_ACTIVITY_NEW_TASK
                // (0x10000000) plus FLAG_ACTIVITY_CLEAR_TASK (0x00008000). NEW_TASK is required
                // because the launch uses the application context rather than an activity.
                // CLEAR_TASK drops any existing task, so MainActivity opens as the only screen.
                context.startActivity(new Intent(AppContext.get(), (Class<?>) MainActivity.class).setFlags(268468224));
                return UnitValue.INSTANCE;
            }
            case 17: {
                SharedUtilsKt.throwIfFailed(obj);
                Object holder = AppScopeHolder.INSTANCE;
                DorsaNixApp app = DorsaNixApp.instance;
                AppScopeHolder.start(AppContext.get());
                return UnitValue.INSTANCE;
            }
            case 18:
                SharedUtilsKt.throwIfFailed(obj);
                // This does the same work as index 1: it returns the Choreographer of the calling
                // thread, and invoke passes it back to the caller.
                return Choreographer.getInstance();
            case 19:
                SharedUtilsKt.throwIfFailed(obj);
                SharedUtils.logAnalyticsEvent("qr_buddy", "qrCode", "open_qr_buddy_instructions");
                return UnitValue.INSTANCE;
            case 20:
                SharedUtilsKt.throwIfFailed(obj);
                return UnitValue.INSTANCE;
            case 21:
                SharedUtilsKt.throwIfFailed(obj);
                return UnitValue.INSTANCE;
            case 22: {
                SharedUtilsKt.throwIfFailed(obj);
                Object holder = AppScopeHolder.INSTANCE;
                // The stop and start actions differ only in the action string passed to the same
                // sender.
                AppScopeHolder.sendAction(AppContextHolder.get(), "wb.myvpn.action.stop");
                return UnitValue.INSTANCE;
            }
            case 23: {
                SharedUtilsKt.throwIfFailed(obj);
                Object holder = AppScopeHolder.INSTANCE;
                AppScopeHolder.sendAction(AppContextHolder.get(), "wb.myvpn.action.start");
                return UnitValue.INSTANCE;
            }
            default:
                SharedUtilsKt.throwIfFailed(obj);
                return UnitValue.INSTANCE;
        }
    }
}
