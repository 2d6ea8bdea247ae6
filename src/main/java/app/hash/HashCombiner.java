package app.hash;

/**
 * One step of a combined hash code: the value's hash (0 for null) added to the hash so far, times the
 * multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
