/*
 * get() builds a new ExceptionUnwrapInterceptor on each call; InstanceHolder holds one shared
 * factory instance.
 */
package app.network.interceptors;

import fj.d_2;

public final class ProfileFactory implements d_2 {
    @Override
    public Object get() {
        return new ExceptionUnwrapInterceptor();
    }

    public static final class InstanceHolder {
        public static final ProfileFactory instance = new ProfileFactory();
    }
}
