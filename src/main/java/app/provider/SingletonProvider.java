/*
 * Dagger factory that creates a new DriverAccountMapper on every get; Holder keeps one shared
 * factory instance.
 */
package app.provider;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<DriverAccountMapper> {

  @Override
  public DriverAccountMapper get() {
    return new DriverAccountMapper();
  }

  /**
   * Initialization-on-demand holder for the shared {@link SingletonProvider}.
   */
  public static final class Holder {

    public static final SingletonProvider INSTANCE = new SingletonProvider();
  }
}
