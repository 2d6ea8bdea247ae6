/*
 * Supplies a per-installation id held in InstallationManager's static field and backed by a file.
 * getId loads it under a lock on InstallationManager.class, so concurrent callers share one read
 * or creation, and later calls return the cached value. The seed comes from the ThreadPool behind
 * the lazy settingsProvider, which must be assigned before getId is called, since it is used
 * without a null check.
 */
package notify2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import dagger.Lazy;
import logging.NotifyLog;
import app.device2.DefaultDeviceInfo;
import app.device2.InstallationManager;
import app.device2.SharedState;
import app.device2.Preferences;
import storage.DisplayState;
import app.core2.ThreadPool;
import ru.pelraro.notify.core.utils.d_2;

public class InstallationIdProvider extends DefaultDeviceInfo {
    public Lazy<ThreadPool> settingsProvider;

    public InstallationIdProvider(Context context, Lazy<Preferences> preferences) {
        super(context, preferences, "NOTIFY_CACHE");
    }

    // Reads the installation id from its file, creating a new one when the file is missing, empty or unreadable.
    @Override
    public String getId() {
        Context context = this.context;
        ThreadPool settings = this.settingsProvider.get();
        // prepare is called on every getId, even when the id is already cached.
        settings.prepare();
        String seed = settings.seed;
        String id;
        synchronized (InstallationManager.class) {
            if (TextUtils.isEmpty(InstallationManager.installationId)) {
                SharedState state = InstallationManager.stateHolder;
                // The state reads INITIALIZING for the whole load and is set to HAS_INSTALLATION
                // on each way out, including when recovery itself throws.
                state.state.set(SharedState.Status.INITIALIZING);
                try {
                    File file = InstallationManager.getInstallationFile(context);
                    String newId;
                    if (!file.exists()) {
                        newId = SharedState.createId(context, seed);
                        InstallationManager.installationId = newId;
                        d_2.h(newId, file);
                    } else {
                        byte[] bytes = new DisplayState(file, 0).readBytes();
                        // The file's bytes are decoded as UTF-8 straight into the static field.
                        // Only an empty result triggers a reset and a fresh id.
                        if (TextUtils.isEmpty(InstallationManager.installationId = new String(bytes, "UTF-8"))) {
                            InstallationManager.resetInstallation(context);
                            newId = SharedState.createId(context, seed);
                            InstallationManager.installationId = newId;
                            d_2.h(newId, file);
                        }
                    }
                } catch (Throwable e) {
                    // On any failure the error is logged, the installation is reset and a new id
                    // is made from the seed. This id is not passed to d_2.h, unlike the two other
                    // creation paths.
                    try {
                        NotifyLog.error("UnsafeInstallation", "failed to create installation file", new RuntimeException(e));
                        InstallationManager.resetInstallation(context);
                        InstallationManager.installationId = SharedState.createId(context, seed);
                    } catch (Throwable inner) {
                        // Marks HAS_INSTALLATION before rethrowing, so a failed recovery does not
                        // leave the state at INITIALIZING.
                        InstallationManager.stateHolder.state.set(SharedState.Status.HAS_INSTALLATION);
                        throw inner;
                    }
                    state = InstallationManager.stateHolder;
                }
                state.state.set(SharedState.Status.HAS_INSTALLATION);
            }
            // Read inside the lock so the caller gets the value stored by this load or an earlier
            // one.
            id = InstallationManager.installationId;
        }
        return id;
    }
}
