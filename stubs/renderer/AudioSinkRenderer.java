package renderer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * Stand-in (app.camera2.TaskRunnable kind 9): the renderer event listener that kind 9 tells of an
 * input format change (first the plain format, then the format with its reuse evaluation), and its
 * Holder (the dispatcher, listener private in the library). ExoPlayer runs its own; nothing in the
 * app builds this.
 */
public interface AudioSinkRenderer {
    void onInputFormatChanged(Format format);

    void onInputFormatChangedWithInfo(Format format, DecoderReuseEvaluation evaluation);

    final class Holder {
        public final AudioSinkRenderer listener;

        public Holder(AudioSinkRenderer listener) {
            this.listener = listener;
        }
    }
}
