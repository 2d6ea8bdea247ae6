package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * Stand-in (app.camera2.TaskRunnable kind 6): ExoPlayer's AudioRendererEventListener under its
 * shortened name: Z the input format, H the input format with its reuse evaluation; a_2 its
 * EventDispatcher (b the listener, private in the library). ExoPlayer runs its own; nothing in the
 * app builds this.
 */
public interface b_2 {
    void Z(Format format);

    void H(Format format, DecoderReuseEvaluation evaluation);

    final class a_2 {
        public final b_2 b;

        public a_2(b_2 listener) {
            this.b = listener;
        }
    }
}
