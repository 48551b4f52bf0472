package app.blocker.ui;

import auth.AuthHolder;
import app.context.AppContextHolder;
import app.coroutines.CoroutineLauncher;
import app.di.AppDatabase;
import app.di.component.KoinComponent;
import app.dispatch.IoDispatcher;
import app.firebase.AppInstance;
import app.focus.FocusScreens;
import app.functions.NoArgAction;
import app.lazy.LazyMode;
import app.log.BlockerConfigSync;
import app.res.StringResources;
import app.runtime.ComposeUtils;
import app.runtime.StatePolicy;
import app.strings.DataClassHelper;
import app.toast.ToastHelper;
import app.util.SharedUtilsKt;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzad;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Holds the email verification flow's state in static fields, so every caller sees the same
 * values.
 */
public final class VerificationManager implements KoinComponent {
    public static NoArgAction cooldownCallback;
    public static final Object lazyDependency = FocusScreens.createLazy(LazyMode.SYNCHRONIZED, new InstanceProvider());
    public static final ParcelableSnapshotMutableState cooldownState;
    public static final ParcelableSnapshotMutableState cooldown;
    public static final ParcelableSnapshotMutableState cooldownSecondsState;
    public static final ParcelableSnapshotMutableState cooldownSeconds;
    public static final ParcelableSnapshotMutableState codeSentState;
    public static final ParcelableSnapshotMutableState codeSent;
    public static String verificationCode;
    public static final ParcelableSnapshotMutableState sendingState;
    public static final ParcelableSnapshotMutableState sending;
    public static final ParcelableSnapshotMutableState errorState;
    public static final ParcelableSnapshotMutableState error;

    static {
        final Boolean boolValue = Boolean.FALSE;
        final StatePolicy policy = StatePolicy.DEFAULT;

        // Each public view shares the same state object as its backing field.
        cooldownState = ComposeUtils.stateOf(boolValue, policy);
        cooldown = cooldownState;
        // The cooldown length starts at 1 until startCooldown sets it.
        cooldownSecondsState = ComposeUtils.stateOf(1, policy);
        cooldownSeconds = cooldownSecondsState;
        codeSentState = ComposeUtils.stateOf(boolValue, policy);
        codeSent = codeSentState;
        verificationCode = "";
        sendingState = ComposeUtils.stateOf(boolValue, policy);
        sending = sendingState;
        errorState = ComposeUtils.stateOf(null, policy);
        error = errorState;
    }

    public static void sendVerificationCode() {
        BlockerConfigSync.debug(new Object[0]);
        // nextInt(999999) yields 0 to 999998, and %06d pads the result to six digits, so 42
        // becomes "000042".
        String code = String.format("%06d", Arrays.copyOf(new Object[]{
            new SecureRandom().nextInt(999999)
        }, 1));
        // The code is stored before the email check, so it changes even when no email is sent.
        verificationCode = code;
        // The auth instance is created once, on first need. A failure is swallowed and leaves it
        // null, and the null email check below handles that case.
        if (AuthHolder.auth == null) {
            try {
                AuthHolder.auth = FirebaseAuth.getInstance(AppInstance.get());
            } catch (Throwable th) {
                SharedUtilsKt.asFailure(th);
            }
        }
        FirebaseAuth firebaseAuth = AuthHolder.auth;
        FirebaseUser firebaseUser = firebaseAuth != null ? firebaseAuth.f : null;
        // The email stays null whenever auth or the current user is missing.
        String email = firebaseUser != null ? ((zzad) firebaseUser).b.e : null;
        ParcelableSnapshotMutableState state = errorState;
        if (email != null) {
            BlockerConfigSync.debug(new Object[0]);
            // Sending is raised and any earlier error is cleared before the send task starts on
            // the IO dispatcher.
            sendingState.setValue(true);
            state.setValue(null);
            CoroutineLauncher.launch(CoroutineLauncher.scope(), IoDispatcher.INSTANCE, null, new SendCodeTask(code, email, null, 0), 2);
        } else {
            // Without an email, the user sees a toast and the error state gets a fixed message.
            BlockerConfigSync.error(new Object[0]);
            String string = DataClassHelper.getString(StringResources.something_went_wrong, "resources.getString(stringResId)");
            ToastHelper.makeToast(AppContextHolder.context(), string).show();
            state.setValue("User email not available");
        }
        // codeSent becomes true on both paths, including when no email was available.
        codeSentState.setValue(true);

    }

    /**
     * Stores the length and the callback and turns the cooldown on. A new callback replaces any
     * earlier one.
     */
    public static void startCooldown(int seconds, NoArgAction noArgAction) {
        BlockerConfigSync.debug(new Object[0]);
        cooldownSecondsState.setValue(Integer.valueOf(seconds));
        cooldownState.setValue(true);
        cooldownCallback = noArgAction;
    }

    @Override
    public final AppDatabase getKoin() {
        return FocusScreens.getKoinApplication();
    }
}
