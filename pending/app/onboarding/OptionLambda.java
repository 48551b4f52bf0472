/*
 * Composable body that renders one of two option widgets from captured arguments. The constructor
 * used fixes kind. The StateMap constructor gives 0 and routes invoke to b_2.k with the map,
 * block, click handler and flag. The String constructor gives 1 and routes to
 * OnboardingKt.optionButton with the label, flag, button type and handler. The incoming change
 * bits are read and discarded, and fresh flags from ComposeUtils.updateChangedFlags are passed
 * instead.
 */
package app.onboarding;

import app.lazy.Unit;

import persistent.StateMap;

import runtime.Composer;

import runtime.ComposeUtils;

import functions.Function1;

import functions.Function2;

import functions.NoArgAction;

public final class OptionLambda implements Function2 {

    public final int kind;
    /**
     * Holds a StateMap when kind is 0 and a String label when kind is 1; invoke casts it to match.
     */
    public final Object payload;
    /**
     * A Function1 for kind 0 and a ButtonType for kind 1.
     */
    public final Object extra;
    public final NoArgAction onDone;
    public final boolean flag;

    public OptionLambda(StateMap list, Function1 block, NoArgAction clickHandler, boolean flag, int defaults) {
        this.kind = 0;
        this.payload = list;
        this.extra = block;
        this.onDone = clickHandler;
        this.flag = flag;
    }

    public OptionLambda(String bro, boolean where, ButtonType buttonType, NoArgAction clickHandler, int defaults) {
        this.kind = 1;
        this.payload = bro;
        this.flag = where;
        this.extra = buttonType;
        this.onDone = clickHandler;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                StateMap answers = (StateMap) this.payload;
                Function1 block = (Function1) this.extra;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();

                // Kind 0 derives its flags from 439, while kind 1 derives them from 1.
                int flags = ComposeUtils.updateChangedFlags(439);
                android.support.v4.media.session.b_2.k(
                        answers,
                        block,
                        this.onDone,
                        this.flag,
                        composer,
                        flags
                );
                break;
            }

            default: {
                ButtonType buttonType = (ButtonType) this.extra;
                boolean where1 = this.flag;
                Composer composer1 = (Composer) arg1;
                ((Number) arg2).intValue();

                int flags1 = ComposeUtils.updateChangedFlags(1);
                OnboardingKt.optionButton(
                        (String) this.payload,
                        where1,
                        buttonType,
                        this.onDone,
                        composer1,
                        flags1
                );
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
