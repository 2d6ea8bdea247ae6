package app.camera2;

/** Holds the logger that DispatchingObserver kind 0 hands each observed value to. */
public final class RouteLogger {

    private RouteLogger() {
    }

    /** Logs one value a screen's live data emitted. */
    public interface Logger {
        void log(Object value);
    }
}
