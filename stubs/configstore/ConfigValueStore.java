package configstore;

import com.google.android.gms.common.util.BiConsumer;

import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import products.ProductCallback;

/**
 * Stand-in for Firebase Remote Config's parameter store (not served), under the name the app's
 * files give it: the activated values and the defaults, each a cache that holds one container of
 * configs or none yet, and the listeners that are told, on executor, which key was read from the
 * activated values. With no Remote Config server here nothing is activated: a cache holds a
 * container only once one is put in it.
 */
public class ConfigValueStore {
    public final Cache activatedCache = new Cache();
    public final Cache defaultsCache = new Cache();
    public final Set<BiConsumer<String, ProductCallback>> listeners = new LinkedHashSet<>();
    public final Executor executor;

    public ConfigValueStore(Executor executor) {
        this.executor = executor;
    }

    /** The container the cache holds, or null when it holds none. */
    public static Container getContainer(Cache cache) {
        return cache.container;
    }

    /** One set of config values. */
    public static final class Cache {
        public volatile Container container;
    }

    /** The configs of one fetch (or of the defaults) as JSON, keyed by parameter. */
    public static final class Container implements ProductCallback {
        public final JSONObject configsJson;

        public Container(JSONObject configsJson) {
            this.configsJson = configsJson;
        }
    }
}
