/*
 * Value supplier used by EngineBase for its two deferred values, with index choosing which one is
 * built.
 */
package app.http.engine;

import Ba.A_2;
import Ba.B_2;
import Ba.D_2;
import Ba.G0_2;
import Ba.S_2;

import D1.o_2;

public final class ContextProvider implements pa.a_2 {
    public final int index;
    public final EngineBase engine;

    public ContextProvider(EngineBase engine, int i) {
        this.index = i;
        this.engine = engine;
    }

    // Case 0 supplies the engine dispatcher, any other case the full engine coroutine context.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ((z9.b_2) this.engine).d.getClass();
                Ia.f_2 coroutineContext = S_2.a;
                return Ia.e_2.c;
            default:
                // G0_2, an o_2 built from B_2.a, the engine dispatcher and the name element
                // "ktor-android-context" are joined with plus. Reading dispatcher forces that
                // value to be computed first.
                G0_2 supervisor = new G0_2(null);
                B_2 handlerKey = B_2.a;
                return a.a_2.L(supervisor, new o_2(handlerKey, 2)).plus((A_2) this.engine.dispatcher.getValue()).plus(new D_2("ktor-android-context"));
        }
    }
}
