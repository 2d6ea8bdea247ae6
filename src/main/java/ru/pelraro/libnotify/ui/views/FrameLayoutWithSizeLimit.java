/*
 * Caps its own height at a fraction of its parent's height. The fraction comes from a styled
 * attribute, and while attached it listens to the parent's layout changes. After each change it
 * shrinks its layout height if it exceeds parent height times the ratio.
 */
package ru.pelraro.libnotify.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import styleables.SizeLimitStyleable;

public class FrameLayoutWithSizeLimit extends FrameLayout implements View.OnLayoutChangeListener {

    public final float heightRatio;

    public FrameLayoutWithSizeLimit(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, SizeLimitStyleable.ATTRS, 0, 0);
        // Reads index 0 of SizeLimitStyleable.ATTRS; an absent attribute yields -1, which disables
        // the cap.
        this.heightRatio = a.getFloat(0, -1.0f);
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is removed again in onDetachedFromWindow, so a detached view no longer
        // reacts to the parent's layouts.
        if (getParent() instanceof View) {
            ((View) getParent()).addOnLayoutChangeListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (getParent() instanceof View) {
            ((View) getParent()).removeOnLayoutChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final int ownHeight = getHeight();
        final int parentHeight = v.getHeight();
        final int maxHeight = (int) (parentHeight * heightRatio);
        // Only shrinks, never grows: with a parent of 1000 px and a ratio of 0.6 the max is 600,
        // so an 800 px frame is set to 600 and a 500 px frame is left alone.
        if (heightRatio >= 0 && maxHeight < ownHeight) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = maxHeight;
            setLayoutParams(layoutParams);
        }
    }
}
