package app.background;

import com.google.firebase.remoteconfig.internal.b_2;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's entry object (not served), under the name the app's files
 * give it: settings is its fetch metadata (where the fetch settings are stored), executor runs its
 * settings updates (BackgroundCallable kind 0). It fetches nothing.
 */
public class RemoteConfig {
    public final b_2 settings;
    public final Executor executor;

    public RemoteConfig(b_2 settings, Executor executor) {
        this.settings = settings;
        this.executor = executor;
    }
}
