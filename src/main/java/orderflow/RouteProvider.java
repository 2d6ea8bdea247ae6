package orderflow;

/** The id of the driver's active order, or null when there is none. */
public interface RouteProvider {
    String getActiveOrderId();
}
