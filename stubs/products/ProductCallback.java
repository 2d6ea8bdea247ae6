package products;

/**
 * Stand-in for Firebase Remote Config's container of configs (not served): what app.camera2.TaskRunnable kind 10
 * hands to a listener of the remote config with a parameter's key (app.remoteconfig.RemoteConfigLongReader queues
 * it for each activated value it reads). Nothing here builds one: no Remote Config server fills the caches.
 */
public interface ProductCallback {
    /** The configs, one string value per parameter key. */
    org.json.JSONObject getConfigsJson();
}
