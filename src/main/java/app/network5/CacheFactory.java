/*
 * get() builds a new NotLicenseSupplySuggestMapper on each call; InstanceHolder holds one shared
 * factory.
 */
package app.network5;

import fj.d_2;

public final class CacheFactory implements d_2 {
    @Override
    public Object get() {
        return new NotLicenseSupplySuggestMapper();
    }

    public static final class InstanceHolder {
        public static final CacheFactory instance = new CacheFactory();
    }
}
