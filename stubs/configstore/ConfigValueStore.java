package configstore;

import com.google.android.gms.common.util.BiConsumer;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import products.ProductCallback;

/**
 * Stand-in for Firebase Remote Config's parameter store (not served; there is no Remote Config server here): the
 * activated configs' cache, the defaults' cache, the listeners told of each activated value that is read, and the
 * executor they are told on. Nothing is fetched, so both caches stay empty and a read finds no value.
 */
public final class ConfigValueStore {
    public final Cache activatedCache = new Cache();
    public final Cache defaultsCache = new Cache();
    public final Set<BiConsumer<String, ProductCallback>> listeners = new LinkedHashSet<>();
    public final Executor executor;

    public ConfigValueStore(Executor executor) {
        this.executor = executor;
    }

    /** The configs the cache holds, or null when it holds none. */
    public static ProductCallback getContainer(Cache cache) {
        return cache.container;
    }

    /** One cache of configs: the container it holds, null while empty. */
    public static final class Cache {
        public volatile ProductCallback container;
    }
}
