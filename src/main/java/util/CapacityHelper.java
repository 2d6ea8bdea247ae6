package util;

/** A capacity fixed at construction (DiagnosticsCheckViewModel keeps one of 10). */
public final class CapacityHelper {
    public final int capacity;

    public CapacityHelper(int capacity) {
        this.capacity = capacity;
    }
}
