// Stand-in for androidx.camera.core.impl.utils.executor.HighPriorityExecutor (CameraX, not served here)
package F;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Single high-priority background thread. {@link #c} holds the shared instance. */
public final class i_2 implements Executor {
    public static volatile i_2 c;

    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "CameraX-camerax_high_priority");
        t.setPriority(Thread.MAX_PRIORITY);
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
