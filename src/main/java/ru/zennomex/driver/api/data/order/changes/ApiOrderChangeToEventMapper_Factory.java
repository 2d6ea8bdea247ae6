/*
 * Dagger factory for the order-change mapper. get() builds a fresh mapper on every call, while
 * create() hands out one shared factory instance.
 */
package ru.zennomex.driver.api.data.order.changes;

import dagger.internal.Factory;

public final class ApiOrderChangeToEventMapper_Factory implements Factory<ApiOrderChangeToEventMapper> {
  @Override
  public ApiOrderChangeToEventMapper get() {
    return newInstance();
  }

  public static ApiOrderChangeToEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiOrderChangeToEventMapper newInstance() {
    return new ApiOrderChangeToEventMapper();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, and JVM class
   * initialization guarantees it is built once.
   */
  public static final class InstanceHolder {
    private static final ApiOrderChangeToEventMapper_Factory INSTANCE = new ApiOrderChangeToEventMapper_Factory();

    private InstanceHolder() {
    }
  }
}
