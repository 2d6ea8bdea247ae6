/*
 * get() builds a new BillInfoMapper with constructor argument 1 on each call; InstanceHolder holds
 * one shared factory instance.
 */
package app.network5;

import app.billing.mapping.BillInfoMapper;

import fj.d_2;

public final class RetryFactory implements d_2 {
    @Override
    public Object get() {
        return new BillInfoMapper(1);
    }

    public static final class InstanceHolder {
        public static final RetryFactory instance = new RetryFactory();
    }
}
