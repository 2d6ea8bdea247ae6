/*
 * Dagger factory whose get() returns a new PairDiffCallbackFactory on every call; InstanceHolder
 * holds one shared factory.
 */
package app.diffing;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {

   @Override
   public Object get() {
      return new PairDiffCallbackFactory();
   }

   public static final class InstanceHolder {
      public static final SingletonFactory INSTANCE = new SingletonFactory();
   }
}
