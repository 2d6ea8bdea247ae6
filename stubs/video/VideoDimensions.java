package video;

/** Stand-in: ExoPlayer's VideoSize as app.tasks.DispatchRunnable (kind 5) names it; handed on unread. */
public final class VideoDimensions {
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
