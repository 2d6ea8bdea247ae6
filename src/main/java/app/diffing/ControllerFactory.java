/*
 * Dagger factory whose get() returns a new EmptyDiffFactory on every call; InstanceHolder holds
 * one shared factory.
 */
package app.diffing;

import dagger.internal.Factory;

public final class ControllerFactory implements Factory {

   @Override
   public Object get() {
      return new EmptyDiffFactory();
   }

   public static final class InstanceHolder {
      public static final ControllerFactory INSTANCE = new ControllerFactory();
   }
}
