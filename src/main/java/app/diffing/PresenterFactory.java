/*
 * Dagger factory whose get() returns a new ListDiffCallbackFactory on every call; InstanceHolder
 * holds one shared factory.
 */
package app.diffing;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory {

   @Override
   public Object get() {
      return new ListDiffCallbackFactory();
   }

   public static final class InstanceHolder {
      public static final PresenterFactory INSTANCE = new PresenterFactory();
   }
}
