/*
 * get() builds a new PhotoCheckSuggestMapper on each call; InstanceHolder holds one shared
 * factory.
 */
package app.network5;

import fj.d_2;

public final class ClientFactory implements d_2 {
    @Override
    public Object get() {
        return new PhotoCheckSuggestMapper();
    }

    public static final class InstanceHolder {
        public static final ClientFactory instance = new ClientFactory();
    }
}
