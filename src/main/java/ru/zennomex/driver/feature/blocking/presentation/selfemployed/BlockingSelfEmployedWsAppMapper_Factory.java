/*
 * Supplies BlockingSelfEmployedWsAppMapper objects through d_2 with no dependencies. create always
 * returns the one factory held by InstanceHolder, while get and newInstance build a new mapper on
 * each call.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed;

import fj.d_2;

public final class BlockingSelfEmployedWsAppMapper_Factory implements d_2<BlockingSelfEmployedWsAppMapper> {
  @Override
  public BlockingSelfEmployedWsAppMapper get() {
    return newInstance();
  }

  public static BlockingSelfEmployedWsAppMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlockingSelfEmployedWsAppMapper newInstance() {
    return new BlockingSelfEmployedWsAppMapper();
  }

  public static final class InstanceHolder {
    private static final BlockingSelfEmployedWsAppMapper_Factory INSTANCE = new BlockingSelfEmployedWsAppMapper_Factory();

    private InstanceHolder() {}
  }
}
