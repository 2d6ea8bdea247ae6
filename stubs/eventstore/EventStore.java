package eventstore;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * Stand-in (camera3.DispatchAdapter kinds 6 and 7): datatransport's Uploader as the copied critical
 * sections read it: backend its event store (processAll records a batch), metrics its client health
 * metrics store (record counts dropped events by reason and log source). datatransport runs its
 * own uploader; nothing in the app builds this.
 */
public class EventStore {
    public final Backend backend;
    public final Metrics metrics;

    public EventStore(Backend backend, Metrics metrics) {
        this.backend = backend;
        this.metrics = metrics;
    }

    public interface Backend {
        void processAll(Iterable events);
    }

    public interface Metrics {
        void record(long count, LogEventDropped.Reason reason, String logSource);
    }
}
