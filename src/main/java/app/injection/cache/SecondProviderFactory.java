/*
 * SingletonHolder.INSTANCE offers a shared factory object, while every get() call builds a fresh
 * UnitSignal.
 */
package app.injection.cache;

import fj.d_2;

public final class SecondProviderFactory implements d_2 {

    public static final class SingletonHolder {
        public static final SecondProviderFactory INSTANCE = new SecondProviderFactory();
    }

    @Override
    public Object get() {
        return new UnitSignal();
    }
}
