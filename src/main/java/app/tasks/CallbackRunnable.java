/*
 * Carries one decoder-initialized notification and delivers it when run. The constructor chosen
 * fixes type: 0 for an audio event dispatcher, 1 for a video dispatcher. run casts target back to
 * that dispatcher and hands the decoder name, initialization timestamp and initialization duration
 * to the dispatcher's listener.
 */
package app.tasks;

import audio.AudioRendererEventListener;

import com.google.android.exoplayer2.util.Util;
import video.VideoEventListener;

public final class CallbackRunnable implements Runnable {
    public final int type;
    /**
     * Kept as Object so one field serves both dispatcher kinds; run recovers the concrete type
     * from type.
     */
    public final Object target;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    @Override
    public final void run() {
        // Only type 0 takes the audio path; every other value falls to default and is treated as a
        // video dispatcher, so target must match the constructor that set type or the cast throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                AudioRendererEventListener.EventDispatcher audioDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                AudioRendererEventListener audioListener = audioDispatcher.listener;
                int audioSdkInt = Util.SDK_INT;
                audioListener.onAudioDecoderInitialized(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            default:
                VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher) this.target;
                String str = this.decoderName;
                long initializedTimestampMs = this.initializedTimestampMs;
                long initializationDurationMs = this.initializationDurationMs;
                VideoEventListener videoListener = videoDispatcher.listener;
                int i = Util.SDK_INT;
                videoListener.onDecoderInitialized(str, initializedTimestampMs, initializationDurationMs);
                return;
        }
    }

    public CallbackRunnable(AudioRendererEventListener.EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.type = 0;
        this.target = dispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    public CallbackRunnable(VideoEventListener.Dispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.type = 1;
        this.target = dispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }
}
