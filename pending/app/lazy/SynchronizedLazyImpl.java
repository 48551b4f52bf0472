/*
 * Lazy value that the initializer computes on the first getValue and that is published once,
 * through a compare-and-set on b; every later read returns the stored value.
 */
package app.lazy;

import app.functions.Producer;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazyImpl implements Lazy, Serializable {
   public volatile Producer initializer;
   // Looked up by name through valueUpdater.
   public volatile Object b = WelcomeStep.UNINITIALIZED;
   /**
    * newUpdater resolves b by name when the class initializes, so renaming b or making it
    * non-volatile fails at that point.
    */
   public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazyImpl.class, Object.class, "b");

   @Override
   public boolean isInitialized() {
      return this.b != WelcomeStep.UNINITIALIZED;
   }

   @Override
   public Object getValue() {
      Object _v = this.b;
      if (_v != WelcomeStep.UNINITIALIZED) {
         return _v;
      } else {
         Producer initializerFn = this.initializer;
         if (initializerFn != null) {
            // Runs without a lock, so racing threads may each invoke the initializer, but only one
            // result is kept.
            Object newVal = initializerFn.invoke();

            // The first value published wins; later ones are dropped.
            while(true) {
               if (valueUpdater.compareAndSet(this, WelcomeStep.UNINITIALIZED, newVal)) {
                  this.initializer = null;
                  return newVal;
               }

               if (valueUpdater.get(this) != WelcomeStep.UNINITIALIZED) {
                  break;
               }
            }
         }

         // Reached when another thread published first, or when initializer is null; with nothing
         // published yet, that returns the UNINITIALIZED marker.
         return this.b;
      }
   }

   @Override
   public String toString() {
      // Checking isInitialized first means toString never triggers the initializer.
      return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
