package if_;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/**
 * Stand-in (ParcelableParser's library-internal kinds): a Crashlytics binary image (a loaded
 * library: base address, size, name, optional uuid) under its shortened name. The last
 * constructor argument is unused.
 */
public final class n_2 extends CrashlyticsReport.Session.Event.Application.Execution.BinaryImage {
    private final long baseAddress;
    private final long size;
    private final String name;
    private final String uuid;

    public n_2(long baseAddress, long size, String name, String uuid, Object unused) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public long getBaseAddress() {
        return baseAddress;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUuid() {
        return uuid;
    }
}
