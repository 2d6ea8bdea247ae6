/*
 * get() builds a new AppVersionInterceptor on each call; InstanceHolder holds one shared factory
 * instance.
 */
package app.network.interceptors;

import fj.d_2;

public final class SessionFactory implements d_2 {
    @Override
    public Object get() {
        return new AppVersionInterceptor();
    }

    public static final class InstanceHolder {
        public static final SessionFactory instance = new SessionFactory();
    }
}
