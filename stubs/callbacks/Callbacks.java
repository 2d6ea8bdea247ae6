package callbacks;

/**
 * Stand-in (camera3.DispatchAdapter kind 19): the library callback told when a fetch completes,
 * with the error or null. The library runs its own; nothing in the app builds this.
 */
public final class Callbacks {
    private Callbacks() {
    }

    public interface Listener {
        void onComplete(Exception exception);
    }
}
