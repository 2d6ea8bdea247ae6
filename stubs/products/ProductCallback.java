package products;

/**
 * Stand-in (app.camera2.TaskRunnable kind 10): the tracker SDK's product callback that kind 10 hands
 * to a consumer with its key. The case reads no member of it. The SDK is not served and not
 * rebuilt; nothing in the app builds this.
 */
public interface ProductCallback {
}
