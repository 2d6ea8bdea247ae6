/*
 * Dagger factory whose get() returns a new SignWarningMapper on every call; InstanceHolder holds
 * one shared factory.
 */
package app.factory7;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {

   @Override
   public Object get() {
      return new SignWarningMapper();
   }

   public static final class InstanceHolder {
      public static final SingletonFactory INSTANCE = new SingletonFactory();
   }
}
