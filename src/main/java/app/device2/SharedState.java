package app.device2;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The install files' state, shared by the threads that reset and check them: InstallationManager
 * marks a reset in progress and its end, InstallationIdProvider the loading of the id, and a check
 * asks whether a marker file is on disk.
 */
public final class SharedState {

    public enum Status {
        RESETTING,
        NO_INSTALLATION,
        INITIALIZING,
        HAS_INSTALLATION
    }

    public final AtomicReference<Status> state = new AtomicReference<>();

    public boolean exists(File file) {
        return file.exists();
    }

    /**
     * A new installation id (notify2.InstallationIdProvider): a name-based UUID of the app's seed
     * and a random part, so two installs of one app never share it.
     */
    public static String createId(Context context, String seed) {
        String name = seed + ":" + context.getPackageName() + ":" + UUID.randomUUID();
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
