/*
 * Stacks a progress bar and an ImageView in one frame and exposes both, plus the URL being loaded,
 * as fields that callers set directly.
 */
package ru.pelraro.libnotify.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.zennomex.driver.R;

public class NotifyImageView extends FrameLayout {

    public ImageView imageView;
    public ProgressBarWithDelay progressBar;
    public String imageUrl = null;

    public NotifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false and then added first, so the ImageView added afterwards
        // draws over it.
        progressBar = (ProgressBarWithDelay) LayoutInflater.from(context).inflate(R.layout.view_progressbar_with_delay, this, false);
        addView(progressBar);
        // The view's own XML attributes are passed on to the inner ImageView as well.
        imageView = new ImageView(context, attrs, 0);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(imageView);
    }
}
