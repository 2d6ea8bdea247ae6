package driver.session;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Кеширует пары ключ-значение типа String-Set<String>.
 */
public class StringSetCache {

    /**
     * This is a plain HashMap, so access from several threads needs outside synchronization.
     */
    public final Map<String, Set<String>> valuesByKey = new HashMap<>();
}
