/*
 * Base for closable engines whose dispatcher and coroutine context are computed only on first
 * access through ContextProvider. f() returns that context, and close uses an atomic flag so its
 * shutdown step runs at most once across threads.
 */
package app.http.engine;

import Ba.B_2;
import Ba.l0_2;
import Ba.v_2;

import app.lazy.o_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class EngineBase implements CloseableEngineScope {
    public static final AtomicIntegerFieldUpdater closedUpdater;

    public final o_2 dispatcher;

    public final o_2 coroutineContext;
    /**
     * This is 0 while open and 1 after close, and it is changed only through closedUpdater.
     */
    private volatile int closed;

    static {
        closedUpdater = AtomicIntegerFieldUpdater.newUpdater(EngineBase.class, "closed");
    }

    public EngineBase() {
        // Both values are deferred, so construction does no work. Index 1 reads dispatcher when it
        // is evaluated.
        this.dispatcher = W6.b_2.p0(new ContextProvider(this, 0));
        this.coroutineContext = W6.b_2.p0(new ContextProvider(this, 1));
    }

    // Only the first close completes the job of the engine context.
    @Override
    public final void close() {
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            // The element under key B_2.b is looked up. If it is not a v_2, close ends without
            // further effect.
            fa.f_2 coroutineElement = f().get(B_2.b);
            v_2 job = null;
            if (coroutineElement instanceof v_2) {
                job = (v_2) coroutineElement;
            }
            if (job != null) {
                ((l0_2) job).Z();
            }
        }
    }

    @Override
    public final fa.h_2 f() {
        return (fa.h_2) this.coroutineContext.getValue();
    }
}
