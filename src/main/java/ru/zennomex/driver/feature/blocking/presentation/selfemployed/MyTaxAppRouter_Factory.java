/*
 * Provides MyTaxAppRouter objects through d_2. The factory itself is a single InstanceHolder
 * value, but every get constructs a new router with its no-argument constructor.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed;

import fj.d_2;

public final class MyTaxAppRouter_Factory implements d_2<MyTaxAppRouter> {
  @Override
  public MyTaxAppRouter get() {
    return newInstance();
  }

  public static MyTaxAppRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyTaxAppRouter newInstance() {
    return new MyTaxAppRouter();
  }

  public static final class InstanceHolder {
    private static final MyTaxAppRouter_Factory INSTANCE = new MyTaxAppRouter_Factory();

    private InstanceHolder() {}
  }
}
