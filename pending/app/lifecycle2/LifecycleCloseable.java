package app.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

/**
 * {@link Closeable} lifecycle observer that is closed when its lifecycle owner is destroyed.
 */
public interface LifecycleCloseable extends Closeable, LifecycleObserver, OptionalModuleApi {

  /**
   * The annotation has the lifecycle call close() on ON_DESTROY, so no separate teardown call is
   * needed.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override
  void close();
}
