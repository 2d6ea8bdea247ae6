package app.background;

/**
 * Stand-in for Firebase Remote Config's component (not served), under the name the app's files
 * give it: the remote configs of one Firebase app; getDefault gives the default one.
 */
public class RemoteConfigComponent {
    private final RemoteConfig defaultConfig;

    public RemoteConfigComponent(RemoteConfig defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
