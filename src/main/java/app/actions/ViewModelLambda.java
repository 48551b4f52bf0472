/*
 * Starts a URL validation coroutine when invoked with two Boolean flags, using the coroutine scope
 * and MutableState captured at construction.
 */
package app.actions;

import app.evviro.ui.ValidateUrlAction;

public final class ViewModelLambda implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public ViewModelLambda(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState actionState) {
        this.kind = 10;
        this.first = scope;
        this.second = actionState;
    }

    /**
     * Kinds 0 to 9 make invoke throw, so this constructor works only with another kind. In that
     * case first must be a CoroutineScope and second a MutableState, or the casts fail.
     */
    public ViewModelLambda(Object first, int unused, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = ba.z_2.a;
        int kind = this.kind;
        Object obj_second = this.second;
        Object obj_first = this.first;
        switch (kind) {
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                // Rejects kinds 0 to 9 with an IllegalArgumentException that names the kind. Every
                // other value, including negatives, takes the validation branch.
                throw new IllegalArgumentException("ViewModelLambda kind " + kind + " is in ViewModelLambdaPendingKinds");
            default: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj_first;
                androidx.compose.runtime.MutableState url = (androidx.compose.runtime.MutableState) obj_second;
                // Both arguments are unboxed, so a null flag throws NullPointerException.
                // ValidateUrlAction receives the first flag, then the state, then the second flag.
                boolean firstFlag = ((Boolean) obj).booleanValue();
                boolean secondFlag = ((Boolean) obj2).booleanValue();
                kotlinx.coroutines.CoroutineDispatcher coroutineContext = Ba.S_2.a;
                // Launches the URL validation action in the given scope.
                Ba.I_2.x(scope, Ga.m_2.a, null, new ValidateUrlAction(firstFlag, url, secondFlag, null), 2);
                break;
            }
        }
        return unit;
    }
}
