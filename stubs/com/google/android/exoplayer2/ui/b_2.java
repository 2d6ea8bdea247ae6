package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * ExoPlayer's DefaultTimeBar under its shortened name. U is the scrubber's scale and a the seek
 * bounds, which the bar's scrubber animation (animation.ViewAnimatorUpdateListener, kind VOLUME)
 * writes and redraws.
 */
public class b_2 extends DefaultTimeBar {
    @Nullable
    public Float U = 1f;
    public final Rect a = new Rect();

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
