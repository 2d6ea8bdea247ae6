package fj;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger's MapProviderFactory under its shortened name: a map of providers, filled through the
 * builder from a(size), and made by the builder's a().
 */
public final class f_2<K, V> implements d_2<Map<K, Provider<V>>> {
    private final Map<K, Provider<V>> map;

    public f_2(Map<K, Provider<V>> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public Map<K, Provider<V>> get() {
        return map;
    }

    public static <K, V> b_2<K, V> a(int size) {
        return new b_2<>(size);
    }

    /** Builder: a holds the entries put so far. */
    public static final class b_2<K, V> {
        public final LinkedHashMap<K, Provider<V>> a;

        b_2(int size) {
            this.a = new LinkedHashMap<>(Math.max(16, size * 2));
        }

        /** The library's build(); a() is its shortened name. */
        public f_2<K, V> a() {
            return build();
        }

        public f_2<K, V> build() {
            return new f_2<>(a);
        }
    }
}
