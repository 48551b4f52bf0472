/*
 * Runs one teardown step, chosen by kind, against the target object stored at construction when
 * the owner disposes it. Kinds 0 to 10 release, dismiss, detach, unregister, cancel, stop or null
 * out a callback on their target. Kind 11, set by the activity constructor, and any other value
 * clear the secure-window flag on an Activity. Each branch casts target to the type its kind
 * expects.
 */
package app.overlay;

import android.app.Activity;

import androidx.lifecycle.O_2;
import androidx.media3.exoplayer.ExoPlayer;

import app.lazy.Unit;

import callbacks.CallbackBox;

import cancellables.Cancellable;

import dialogs.OverlayView;
import dialogs.WelcomeStep;

import effects.EffectHandle;

import holders.CallbackHolder;
import holders.EntryStack;
import holders.ListenerHolder;

import java.util.concurrent.CopyOnWriteArrayList;

import launchers.Launcher;

import observers.Observer;

import onboarding.OnboardingStep;

import results.CallbackRegistry;
import results.LauncherHolder;

import runtime.Disposable;
import runtime.DisposableScope;

import app.util.SharedUtilsKt;

public final class CleanupAction implements Disposable {
    public final int kind;
    public final Object target;

    public CleanupAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The scope argument is not stored; this constructor only fixes kind 11, which dispose handles
     * in its default branch.
     */
    public CleanupAction(final DisposableScope scope, final Activity activity) {
        super();
        this.kind = 11;
        this.target = activity;
    }

    @Override // runtime.Disposable
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((OnboardingStep) ((ExoPlayer) this.target)).release();
                break;
            case 1:
                final WelcomeStep welcomeStep = (WelcomeStep) this.target;
                welcomeStep.dismiss();
                welcomeStep.dismissHandler.notifyDismissed();
                break;
            case 2:
                final OverlayView overlayView = (OverlayView) this.target;
                overlayView.detach();
                overlayView.getClass();
                O_2.k(overlayView, null);
                // removeViewImmediate takes the view out of the window manager synchronously, and
                // only after detach has run.
                overlayView.windowManager.removeViewImmediate(overlayView);
                break;
            case 3:
                Unit result;
                final Launcher launcher = ((LauncherHolder) this.target).launcher;
                // A null launcher makes dispose throw IllegalStateException instead of returning
                // quietly.
                if (launcher != null) {
                    launcher.unregister();
                    result = Unit.INSTANCE;
                }
                else {
                    result = null;
                }
                if (result == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                break;
            case 4:
                // Iterating a CopyOnWriteArrayList walks a snapshot, so a cancel that adds or
                // removes callbacks does not disturb this loop.
                for (final Cancellable cancellable : (CopyOnWriteArrayList<Cancellable>) ((CallbackRegistry) this.target).callbacks) {
                    cancellable.cancel();
                }
                break;
            case 5:
                ((EffectHandle) this.target).stop();
                break;
            case 6:
                ((CallbackHolder) this.target).callback = null;
                break;
            case 7:
                ((ListenerHolder) this.target).listener = null;
                break;
            case 8:
                final EntryStack stack = (EntryStack) this.target;
                // The count is read once before the loop, so exactly that many entries are
                // removed; for example, 3 entries give 3 removeLast calls. Re-reading the count on
                // each pass while removing would stop halfway.
                final int count = stack.entries.count();
                for (int i = 0; i < count; ++i) {
                    stack.removeLast();
                }
                break;
            case 9:
                ((CallbackBox) this.target).onDispose.invoke();
                break;
            case 10:
                ((Observer) this.target).stop();
                break;
            default:
                try {
                    // 8192 is FLAG_SECURE
                    ((Activity) this.target).getWindow().clearFlags(8192);
                }
                catch (Throwable throwable) {
                    // A failure from getWindow or clearFlags is caught and handed to asFailure,
                    // and the result is discarded.
                    SharedUtilsKt.asFailure(throwable);
                }
                break;
        }
    }
}
