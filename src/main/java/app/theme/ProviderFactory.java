package app.theme;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {

    /**
     * Holder keeps one shared factory, created on first access. get() hands out the one
     * ShadowColors object.
     */
    public static final class Holder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public Object get() {
        return ShadowColors.INSTANCE;
    }
}
