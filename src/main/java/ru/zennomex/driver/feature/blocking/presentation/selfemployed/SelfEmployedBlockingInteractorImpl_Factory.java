/*
 * Creates SelfEmployedBlockingInteractorImpl through its no-argument constructor for the d_2
 * interface. create hands out the single InstanceHolder factory, which the JVM builds on first
 * access to that nested class. Each get returns a new interactor.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed;

import fj.d_2;

public final class SelfEmployedBlockingInteractorImpl_Factory implements d_2<SelfEmployedBlockingInteractorImpl> {
  @Override
  public SelfEmployedBlockingInteractorImpl get() {
    return newInstance();
  }

  public static SelfEmployedBlockingInteractorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelfEmployedBlockingInteractorImpl newInstance() {
    return new SelfEmployedBlockingInteractorImpl();
  }

  public static final class InstanceHolder {
    private static final SelfEmployedBlockingInteractorImpl_Factory INSTANCE = new SelfEmployedBlockingInteractorImpl_Factory();

    private InstanceHolder() {}
  }
}
