/*
 * SingletonHolder.INSTANCE offers a shared factory object, while every get() call builds a fresh
 * RouteDistanceChecker.
 */
package app.injection.factory;

import fj.d_2;

public final class ProviderFactory implements d_2 {

    public static final class SingletonHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public Object get() {
        return new RouteDistanceChecker();
    }
}
