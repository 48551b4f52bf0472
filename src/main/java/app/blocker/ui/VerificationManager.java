/*
 * Keeps global state for an emailed verification code and exposes it to the UI as Compose states.
 * sendVerificationCode creates a new code and looks up the signed-in Firebase user's email. When
 * an email exists, it starts a background task to send the code and sets sending and codeSent;
 * otherwise it reports an error. startCooldown records a countdown length, turns the cooldown flag
 * on and stores a callback. All members are static, so every caller shares one code and one set of
 * states.
 */
package app.blocker.ui;

import auth.AuthHolder;
import app.context.AppContextHolder;
import coroutine.CoroutineLauncher;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.google.firebase.FirebaseApp;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.log.LoggerHolder;
import app.res.StringResources;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import app.strings.StringHelper;
import android.widget.Toast;
import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.security.SecureRandom;
import java.util.Arrays;

public final class VerificationManager implements KoinComponent {
    public static Function0<?> cooldownCallback;
    /**
     * Computed at most once, on first access, by InstanceProvider; the synchronized mode makes
     * concurrent first reads wait for that single result.
     */
    public static final Object lazyDependency = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InstanceProvider());
    public static final MutableState cooldownState;
    public static final MutableState cooldown;
    public static final MutableState cooldownSecondsState;
    public static final MutableState cooldownSeconds;
    public static final MutableState codeSentState;
    public static final MutableState codeSent;
    public static String verificationCode;
    public static final MutableState sendingState;
    public static final MutableState sending;
    public static final MutableState errorState;
    public static final MutableState error;

    static {
        final Boolean boolValue = Boolean.FALSE;
        // Under structural equality, writing a value equal to the current one is not reported as a
        // change.
        final SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();

        // Each public view shares the same state object as its backing field.
        cooldownState = SnapshotStateKt.mutableStateOf(boolValue, policy);
        cooldown = cooldownState;
        // Starts at 1 until startCooldown stores a length.
        cooldownSecondsState = SnapshotStateKt.mutableStateOf(1, policy);
        cooldownSeconds = cooldownSecondsState;
        codeSentState = SnapshotStateKt.mutableStateOf(boolValue, policy);
        codeSent = codeSentState;
        verificationCode = "";
        sendingState = SnapshotStateKt.mutableStateOf(boolValue, policy);
        sending = sendingState;
        errorState = SnapshotStateKt.mutableStateOf(null, policy);
        error = errorState;
    }

    public static void sendVerificationCode() {
        LoggerHolder.debug(new Object[0]);
        // nextInt(999999) yields 0 to 999998, padded to six digits, so 4821 becomes "004821".
        String code = String.format("%06d", Arrays.copyOf(new Object[]{
            new SecureRandom().nextInt(999999)
        }, 1));
        // Stored before the email check, so the previous code is replaced even when the send then
        // fails.
        verificationCode = code;
        if (AuthHolder.getAuth() == null) {
            // Fetches the default FirebaseAuth only when none is held yet. A thrown exception is
            // wrapped and discarded, which leaves the holder empty, so the missing-email branch
            // below runs.
            try {
                AuthHolder.setAuth(FirebaseAuth.getInstance(FirebaseApp.getInstance()));
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        FirebaseAuth firebaseAuth = AuthHolder.getAuth();
        FirebaseUser firebaseUser = firebaseAuth != null ? firebaseAuth.getCurrentUser() : null;
        String email = firebaseUser != null ? firebaseUser.getEmail() : null;
        MutableState state = errorState;
        if (email != null) {
            LoggerHolder.debug(new Object[0]);
            // Raises the sending flag and clears any earlier error before the task is launched.
            sendingState.setValue(true);
            state.setValue(null);
            // The task runs on the IO dispatcher inside a new MainScope created for this call, and
            // it carries the code and the email.
            CoroutineLauncher.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), null, new SendCodeTask(code, email, null, 0), 2);
        } else {
            LoggerHolder.error(new Object[0]);
            String string = StringHelper.getString(StringResources.something_went_wrong);
            Toast.makeText(AppContextHolder.context(), string, Toast.LENGTH_SHORT).show();
            // Returns early here, leaving sending and codeSent at their previous values.
            state.setValue("User email not available");
            return;
        }
        // codeSent becomes true only when an email was available and the send task started.
        codeSentState.setValue(true);

    }

    public static void startCooldown(int seconds, Function0<?> noArgAction) {
        LoggerHolder.debug(new Object[0]);
        // Only records the length, raises the flag and keeps the callback; nothing in this method
        // counts down or clears the flag.
        cooldownSecondsState.setValue(Integer.valueOf(seconds));
        cooldownState.setValue(true);
        // A later call replaces the stored callback.
        cooldownCallback = noArgAction;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
