package app.priority;

import android.support.v4.media.b_2;
import android.util.SparseArray;

import java.util.HashMap;

import ta.d_2;

/**
 * A mapping between int values and {@link d_2} priorities.
 */
public final class PriorityMapping {

    /**
     * A mapping from a priority to its int value.
     */
    public static HashMap<d_2, Integer> valueByPriority = new HashMap<>();

    /**
     * A mapping from an int value to the corresponding priority.
     */
    public static SparseArray<d_2> priorityByValue = new SparseArray<>();

    static {
        // These ints are the only values fromIntValue accepts. Each must be distinct, or the
        // reverse map keeps only one priority per value.
        valueByPriority.put(d_2.DEFAULT, 0);
        valueByPriority.put(d_2.VERY_LOW, 1);
        valueByPriority.put(d_2.HIGHEST, 2);

        // The reverse map is built from the forward one so the two stay inverse. Key order does
        // not matter, since append still stores keys that arrive out of order.
        for (d_2 priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Returns the int value for a particular priority.
     */
    public static int toIntValue(d_2 priority) {
        Integer value = valueByPriority.get(priority);
        // Thrown for any priority missing from the map, including null.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Returns the priority for a particular int value.
     */
    public static d_2 fromIntValue(int intValue) {
        d_2 priority = priorityByValue.get(intValue);
        // Any value other than 0, 1 or 2 has no priority and throws.
        if (priority == null) {
            throw new IllegalArgumentException(b_2.a("Unknown Priority for value ", intValue));
        }
        return priority;
    }
}
