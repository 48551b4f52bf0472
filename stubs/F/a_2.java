// Stand-in for androidx.camera.core.impl.utils.executor.DirectExecutor (CameraX, not served here)
package F;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. {@link #b} holds the shared instance. */
public final class a_2 implements Executor {
    public static volatile a_2 b;

    /** The int selects the R8-merged variant; 0 is the direct executor. */
    public a_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
