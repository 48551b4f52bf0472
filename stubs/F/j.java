// Stand-in for androidx.camera.core.impl.utils.executor.MainThreadExecutor's holder (CameraX, not served here)
package F;

public final class j {
    /** The shared main-thread executor, created on first use. */
    public static volatile f_2 a_3;
}
