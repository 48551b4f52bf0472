/*
 * Runs a two-argument suspend lambda that never suspends and updates Compose states once per run.
 * `create` builds a fresh instance bound to the same three states and the new continuation.
 * `invoke` then runs `invokeSuspend` on it straight away. Mode 0 and every mode other than 1
 * filter the app list held in `appsState` by the query in `queryState` and write the result to
 * `filteredState`. Mode 1 turns the nullable text in `queryState` into a Boolean in `appsState`
 * and a non-null text in `filteredState`. Each run reads the states fresh, so its result follows
 * their current values.
 */
package app.actions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo;

// Modes 0 and 2 filter the app list by the query text; mode 1 mirrors a nullable text into a flag and a text state.
public final class AppFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState appsState;
    public final MutableState filteredState;
    public final MutableState queryState;
    /**
     * Chooses the body in invokeSuspend. The same three states hold different types per mode. In
     * modes 0 and 2 they hold a TextFieldValue query, an AppInfo list and the filtered list.
     * Mode 1 reads a nullable String and writes a Boolean and a String.
     */
    public final int mode;

    /**
     * The 2 given to the superclass is the lambda's arity. The first three arguments map in order
     * to query, apps and filtered state, and the mode comes last.
     */
    public AppFilterCoroutine(MutableState state, MutableState state2, MutableState state3, Continuation continuation, int mode2) {
        super(2, continuation);
        this.mode = mode2;
        this.queryState = state;
        this.appsState = state2;
        this.filteredState = state3;
    }

    /**
     * Ignores `value` and copies the states into a new instance for `completion`. Modes 0 and 1
     * are kept. Any other mode becomes 2, which takes the same default branch.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.mode) {
            case 0:
                return new AppFilterCoroutine(this.queryState, this.appsState, this.filteredState, completion, 0);
            case 1:
                return new AppFilterCoroutine(this.queryState, this.appsState, this.filteredState, completion, 1);
            default:
                return new AppFilterCoroutine(this.queryState, this.appsState, this.filteredState, completion, 2);
        }
    }

    /**
     * Casts `p2` to the continuation. `p1` only reaches `create`, which drops it. The body then
     * runs synchronously with Unit as its result.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                return ((AppFilterCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AppFilterCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AppFilterCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result carries a failure, so no state is written in
                // that case.
                kotlin.ResultKt.throwOnFailure($result);
                MutableState mutableState = this.filteredState;
                // `isBlank` is true for empty or whitespace-only text, so a query of "  "
                // publishes the apps list itself, not a copy.
                if (StringsKt.isBlank(((TextFieldValue) this.queryState.getValue()).getAnnotatedString().getText())) {
                    obj = (List) this.appsState.getValue();
                } else {
                    Iterable $this$filterTo$iv$iv = (Iterable) this.appsState.getValue();
                    Collection destination$iv$iv = new ArrayList();
                    Iterator<Object> it = $this$filterTo$iv$iv.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object element$iv$iv = it.next();
                        AppInfo it2 = (AppInfo) element$iv$iv;
                        // Keeps an app if its name or its package name contains the query,
                        // ignoring case. For example, query "MAP" keeps an app named "Maps". The
                        // query is read again from the state for each test.
                        if (StringsKt.contains(it2.getAppName(), ((TextFieldValue) this.queryState.getValue()).getAnnotatedString().getText(), true) || StringsKt.contains(it2.getPackageName(), ((TextFieldValue) this.queryState.getValue()).getAnnotatedString().getText(), true)) {
                            destination$iv$iv.add(element$iv$iv);
                        }
                    }
                    // A new list in the source order; it is empty when nothing matches.
                    obj = (List) destination$iv$iv;
                }
                mutableState.setValue(obj);
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                // A null text gives false and "". Any non-null text, even an empty one, gives true
                // and the text unchanged.
                if (((String) this.queryState.getValue()) == null) {
                    MutableState mutableState2 = this.appsState;
                    Boolean na = Boolean.FALSE;
                    mutableState2.setValue(na);
                    this.filteredState.setValue("");
                    break;
                } else {
                    MutableState mutableState3 = this.appsState;
                    Boolean na2 = Boolean.TRUE;
                    mutableState3.setValue(na2);
                    MutableState mutableState4 = this.filteredState;
                    String str = (String) this.queryState.getValue();
                    // The state is read a second time, so a null seen here still falls back to "".
                    if (str == null) {
                        str = "";
                    }
                    mutableState4.setValue(str);
                    break;
                }
            // Same filter as mode 0: blank query gives the full list, otherwise a case-insensitive
            // match on name or package name.
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                MutableState mutableState5 = this.filteredState;
                if (StringsKt.isBlank(((TextFieldValue) this.queryState.getValue()).getAnnotatedString().getText())) {
                    obj = (List) this.appsState.getValue();
                } else {
                    Iterable $this$filterTo$iv$iv2 = (Iterable) this.appsState.getValue();
                    Collection destination$iv$iv2 = new ArrayList();
                    Iterator<Object> it3 = $this$filterTo$iv$iv2.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        Object element$iv$iv2 = it3.next();
                        AppInfo it4 = (AppInfo) element$iv$iv2;
                        if (StringsKt.contains(it4.getAppName(), ((TextFieldValue) this.queryState.getValue()).getAnnotatedString().getText(), true) || StringsKt.contains(it4.getPackageName(), ((TextFieldValue) this.queryState.getValue()).getAnnotatedString().getText(), true)) {
                            destination$iv$iv2.add(element$iv$iv2);
                        }
                    }
                    obj = (List) destination$iv$iv2;
                }
                mutableState5.setValue(obj);
                break;

        }
        // Returns Unit in every mode and never returns the suspended marker, so callers get a
        // result at once.
        return Unit.INSTANCE;
    }
}
