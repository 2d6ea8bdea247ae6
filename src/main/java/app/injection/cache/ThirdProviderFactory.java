/*
 * SingletonHolder.INSTANCE offers a shared factory object, while every get() call builds a fresh
 * ValueSignal.
 */
package app.injection.cache;

import fj.d_2;

public final class ThirdProviderFactory implements d_2 {

    public static final class SingletonHolder {
        public static final ThirdProviderFactory INSTANCE = new ThirdProviderFactory();
    }

    @Override
    public Object get() {
        return new ValueSignal();
    }
}
