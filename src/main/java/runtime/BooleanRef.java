package runtime;

/**
 * A boolean shared between a view model and the consumers it builds: the orders list's
 * ScrollingRefreshConsumer reads value for each delivery and then resets it to false.
 */
public final class BooleanRef {
    public boolean value;
}
