package com.google.android.exoplayer2.util;

/** ExoPlayer's Assertions under its shortened name: a is checkArgument, handed on to the library. */
public final class a_2 {
    private a_2() {
    }

    public static void a(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
