/*
 * Returns a fresh random UUID string on every get call, so each injection site receives a
 * different value.
 */
package app.di11;

import dagger.internal.Factory;
import java.util.UUID;

public final class RandomUuidProvider implements Factory {

    public static final class Holder {
        public static final RandomUuidProvider INSTANCE = new RandomUuidProvider();
    }

    @Override
    public Object get() {
        return UUID.randomUUID().toString();
    }

}
