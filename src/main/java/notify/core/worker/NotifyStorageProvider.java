/*
 * A factory whose get() result is chosen by the variant fixed at construction: 0 builds a
 * ThreadPool from the module's context, 1 returns the module's platform manager, and any other
 * value returns null.
 */
package notify.core.worker;

import app.core2.ThreadPool;
import app.notify.ProviderService;

import dagger.internal.Factory;


import java.util.Objects;

public final class NotifyStorageProvider implements Factory {
    public final notify.NotifyComponent source;
    public final int variant;

    /**
     * Every branch stores the same module; the variant only steers what get() returns.
     */
    public NotifyStorageProvider(notify.NotifyComponent module, int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                this.source = module;
                return;
            }
            this.source = module;
            return;
        }
        this.source = module;
    }

    @Override
    public Object get() {
        switch (this.variant) {
            case 0:
                notify.NotifyComponent module = this.source;
                // A new ThreadPool is built on every call; nothing is cached.
                return new ThreadPool(module.settings.context);
            case 1:
                ProviderService storagePlatformManager = this.source.getPlatformManager();
                Objects.requireNonNull(storagePlatformManager, "Cannot return null from a non-@Nullable @Provides method");
                return storagePlatformManager;
            default:
                // Only checks that the module is non-null, then returns null.
                Objects.requireNonNull(this.source);
                return null;
        }
    }
}
