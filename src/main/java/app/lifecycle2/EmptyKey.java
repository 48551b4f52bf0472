/*
 * Any two EmptyKey instances compare equal, since the only checks after the type test compare null
 * with null. Every instance also returns the same hash code.
 */
package app.lifecycle2;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Equality and hash code only cover default field values.
 */
public final class EmptyKey {
  @Override
  public boolean equals(final Object obj) {
    if (obj == this)
      return true;
    if (!(obj instanceof EmptyKey))
      return false;
    if (!Objects.equal((Object) null, (Object) null))
      return false;
    if (!Objects.equal((Object) null, (Object) null))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The array holds fixed values, so the hash is identical for all instances.
    return Arrays.hashCode(new Object[]{0, Boolean.FALSE, null, null});
  }
}
