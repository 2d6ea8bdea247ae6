package app.background;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.concurrent.Executor;

import configstore.ConfigValueStore;

/**
 * Stand-in for Firebase Remote Config's entry object (not served), under the name the app's files
 * give it: settings is its fetch metadata (where the fetch settings are stored), executor runs its
 * settings updates (BackgroundCallable kind 0). It fetches nothing: there is no Remote Config server
 * here, so a fetch completes with no new values and activating finds none (the defaults stay).
 * valueStore holds its values (RemoteConfigSettings, which app.remoteconfig.RemoteConfigLongReader reads).
 */
public class RemoteConfig implements RemoteConfigSettings {
    public final b_2 settings;
    public final Executor executor;
    public final ConfigValueStore valueStore;

    public RemoteConfig(b_2 settings, Executor executor) {
        this.settings = settings;
        this.executor = executor;
        this.valueStore = new ConfigValueStore(executor);
    }

    @Override
    public ConfigValueStore getValueStore() {
        return valueStore;
    }

    /** Fetches the config unless the last fetch is younger than the interval: here nothing is fetched. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values the active ones; false: no fetched values to activate. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
