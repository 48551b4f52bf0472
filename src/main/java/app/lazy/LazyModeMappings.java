/*
 * Static table that gives SYNCHRONIZED, PUBLICATION and NONE the case numbers 1, 2 and 3 and
 * leaves 0 for any other ordinal.
 */
package app.lazy;

import kotlin.LazyThreadSafetyMode;

// Ordinal-to-case table for switches over LazyThreadSafetyMode.
public abstract class LazyModeMappings {
   public static final int[] WhenMappings = new int[LazyThreadSafetyMode.values().length];

   static {
      // Each entry is guarded on its own, so a constant absent from the enum loaded at run time
      // leaves only its own slot at 0.
      try {
         WhenMappings[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         WhenMappings[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         WhenMappings[LazyThreadSafetyMode.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
