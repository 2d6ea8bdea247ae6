package registry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The result listeners that EventManager holds, by the key each one waits for. */
public final class ListenerRegistry {

    public final Map<String, List<?>> map;

    public ListenerRegistry(int initialCapacity) {
        this.map = new HashMap<>(initialCapacity);
    }
}
