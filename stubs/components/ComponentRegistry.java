package components;

/**
 * Stand-in: the Firebase components class whose static the copied library code in
 * app.tasks.DispatchRunnable (kinds 9, 10) reads and discards. Nothing in the app builds it.
 */
public final class ComponentRegistry {
    public static int registrationCount;

    private ComponentRegistry() {
    }
}
