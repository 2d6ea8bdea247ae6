package app.notify.support;

import java.util.UUID;

import javax.inject.Provider;

/** Provides the notification SDK's id generator: each id is a new random UUID. */
public final class RandomIdGeneratorProvider implements Provider<IdGenerator> {

    @Override
    public IdGenerator get() {
        return () -> UUID.randomUUID().toString();
    }

    /** The one instance, made on first use. */
    public static final class SingletonHolder {
        public static final RandomIdGeneratorProvider instance = new RandomIdGeneratorProvider();
    }
}
