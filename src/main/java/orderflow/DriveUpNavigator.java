package orderflow;

/** Opens the drive-up-to-client screen of the active order. */
public interface DriveUpNavigator {
    void execute(String orderId);
}
