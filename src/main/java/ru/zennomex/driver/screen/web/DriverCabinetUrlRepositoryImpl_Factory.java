/*
 * Dagger factory for DriverCabinetUrlRepositoryImpl, which needs no dependencies. create() hands
 * out one shared factory held by InstanceHolder, yet every get() still builds a new repository.
 */
package ru.zennomex.driver.screen.web;

import fj.d_2;

public final class DriverCabinetUrlRepositoryImpl_Factory implements d_2<DriverCabinetUrlRepositoryImpl> {
  @Override
  public DriverCabinetUrlRepositoryImpl get() {
    return newInstance();
  }

  public static DriverCabinetUrlRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DriverCabinetUrlRepositoryImpl newInstance() {
    return new DriverCabinetUrlRepositoryImpl();
  }

  /**
   * The JVM initializes this class only when INSTANCE is first read, so the shared factory is
   * created lazily and exactly once.
   */
  public static final class InstanceHolder {
    private static final DriverCabinetUrlRepositoryImpl_Factory INSTANCE = new DriverCabinetUrlRepositoryImpl_Factory();

    private InstanceHolder() {}
  }
}
