/*
 * get() builds a new GeoMinimalSuggestMapper on each call; InstanceHolder holds one shared
 * factory.
 */
package app.network5;

import fj.d_2;

public final class NetworkFactory implements d_2 {
    @Override
    public Object get() {
        return new GeoMinimalSuggestMapper();
    }

    public static final class InstanceHolder {
        public static final NetworkFactory instance = new NetworkFactory();
    }
}
