/*
 * Supplies the injected TimeSource's elapsed-milliseconds reading, taken when get is called, so
 * each injection receives the current value rather than a fixed one.
 */
package app.di11;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import app.data.TimeSource;

public final class SyncedTimeProvider implements Factory {
    public final Provider<TimeSource> syncedTimeProvider;

    public SyncedTimeProvider(Provider<TimeSource> syncedTimeProvider) {
        super();
        this.syncedTimeProvider = syncedTimeProvider;
    }

    @Override
    public Object get() {
        TimeSource syncedTime = syncedTimeProvider.get();
        // A null TimeSource from the provider throws here.
        Intrinsics.checkNotNullParameter(syncedTime, "syncedTime");
        return syncedTime.getElapsedMillis();
    }

}
