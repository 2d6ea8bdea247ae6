package com.google.android.exoplayer2;

/**
 * Stand-in (app.camera2.TaskDispatcher): the player class whose
 * static H the copied listener events read before calling the listener; the caller ignores the
 * value. ExoPlayer runs its own; nothing in the app builds this.
 */
public final class k_2 {
    public static int H;

    private k_2() {
    }
}
