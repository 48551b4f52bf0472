// Stand-in for androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService (CameraX, not served here)
package F;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Runs tasks on the thread of the given Handler. */
public final class f_2 implements Executor {
    private final Handler handler;

    public f_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
