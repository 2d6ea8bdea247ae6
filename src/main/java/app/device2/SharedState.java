package app.device2;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The install files' state, shared by the threads that reset and check them: InstallationManager
 * marks a reset in progress and its end, and a check asks whether a marker file is on disk.
 */
public final class SharedState {

    public enum Status {
        RESETTING,
        NO_INSTALLATION
    }

    public final AtomicReference<Status> state = new AtomicReference<>();

    public boolean exists(File file) {
        return file.exists();
    }
}
