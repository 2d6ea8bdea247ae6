package video;

/**
 * Stand-in: ExoPlayer's VideoRendererEventListener under the names that the copied library code in
 * app.tasks.DispatchRunnable (kinds 5-7) and app.tasks.CallbackRunnable gives it, with the
 * dispatcher's listener readable. The library runs its own dispatcher; nothing in the app builds this.
 */
public interface VideoEventListener {
    void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoSizeChanged(VideoDimensions dimensions);

    void onDecoderReleased(String decoderName);

    void onCodecError(Exception error);

    final class Dispatcher {
        public final VideoEventListener listener;

        public Dispatcher(VideoEventListener listener) {
            this.listener = listener;
        }
    }
}
