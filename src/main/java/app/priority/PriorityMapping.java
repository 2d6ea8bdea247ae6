package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

/**
 * A mapping between int values and {@link Priority} priorities.
 */
public final class PriorityMapping {

    /**
     * A mapping from a priority to its int value.
     */
    public static HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    /**
     * A mapping from an int value to the corresponding priority.
     */
    public static SparseArray<Priority> priorityByValue = new SparseArray<>();

    static {
        // These ints are the only values fromIntValue accepts. Each must be distinct, or the
        // reverse map keeps only one priority per value.
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // The reverse map is built from the forward one so the two stay inverse. Key order does
        // not matter, since append still stores keys that arrive out of order.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Returns the int value for a particular priority.
     */
    public static int toIntValue(Priority priority) {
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
    public static Priority fromIntValue(int intValue) {
        Priority priority = priorityByValue.get(intValue);
        // Any value other than 0, 1 or 2 has no priority and throws.
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + intValue);
        }
        return priority;
    }
}
