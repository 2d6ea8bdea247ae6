package app.refs;

/**
 * A mutable cell that a stream callback keeps between emissions: the last value seen, so that only
 * a change is reported (DispatchingConsumer kinds 15 and 16).
 */
public final class ValueRef {

    /** The last value stored; null until the first emission. */
    public Object value;
}
