package audio;

/**
 * Stand-in: ExoPlayer's AudioRendererEventListener as the copied library code in
 * app.tasks.DispatchRunnable (kind 0) and app.tasks.CallbackRunnable (kind 0) names it, with the
 * dispatcher's listener readable. The library runs its own dispatcher; nothing in the app builds this.
 */
public interface AudioRendererEventListener extends com.google.android.exoplayer2.audio.AudioRendererEventListener {

    final class EventDispatcher {
        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
