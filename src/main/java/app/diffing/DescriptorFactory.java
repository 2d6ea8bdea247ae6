/*
 * Dagger factory whose get() returns a new InterpolatingTransitionFactory on every call;
 * InstanceHolder holds one shared factory.
 */
package app.diffing;

import dagger.internal.Factory;

public final class DescriptorFactory implements Factory {

   @Override
   public Object get() {
      return new InterpolatingTransitionFactory();
   }

   public static final class InstanceHolder {
      public static final DescriptorFactory INSTANCE = new DescriptorFactory();
   }
}
