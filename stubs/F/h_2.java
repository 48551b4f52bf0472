// Stand-in for androidx.camera.core.impl.utils.executor.IoExecutor (CameraX, not served here)
package F;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Executor for blocking I/O: a pool of named background threads. {@link #c} holds the shared instance. */
public final class h_2 implements Executor {
    public static volatile h_2 c;

    private final ExecutorService pool;

    public h_2() {
        final AtomicInteger count = new AtomicInteger();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, String.format(java.util.Locale.US, "CameraX-camerax_io_%d", count.getAndIncrement()));
            t.setDaemon(true);
            return t;
        });
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
