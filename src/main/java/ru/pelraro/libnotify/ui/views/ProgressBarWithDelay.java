package ru.pelraro.libnotify.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The image's progress bar, hidden at first: the landing screen marks it showPending while the
 * image downloads and posts its showing for later, so a quick download never shows it.
 */
public class ProgressBarWithDelay extends ProgressBar {

    public boolean showPending;

    public ProgressBarWithDelay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
