package app.common;

import dagger.internal.Factory;
import orderstate.OrderIdStatusSource;

/**
 * Builds the dialogs view model's order id status source (DaggerAppComponent hands it to
 * SwitchingProvider2 kind 5). It takes nothing, so one shared factory serves every call.
 */
public final class SingletonFactory implements Factory {

   @Override
   public Object get() {
      // Each call builds a new source; only this factory is shared.
      return new OrderIdStatusSource();
   }

   public static final class InstanceHolder {
      public static final SingletonFactory INSTANCE = new SingletonFactory();
   }
}
