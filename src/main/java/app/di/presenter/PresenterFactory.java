/*
 * Dagger factory that returns a fresh Base64ByteEncoder on every get(); Holder keeps one shared
 * factory instance.
 */
package app.di.presenter;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<Base64ByteEncoder> {

    public static final class Holder{
        public static final PresenterFactory INSTANCE = new PresenterFactory();
    }

    @Override
    public Base64ByteEncoder get() {
        return new Base64ByteEncoder();
    }
}
