package config;

import app.config.ConfigFile;

/**
 * Stand-in for Firebase Remote Config's config cache (not served): storageClient is the file its
 * values are written to (BackgroundCallable kind 1) and read from (DispatchCallable kind 1).
 */
public class ConfigStore {
    public final ConfigFile storageClient;

    public ConfigStore(ConfigFile storageClient) {
        this.storageClient = storageClient;
    }
}
