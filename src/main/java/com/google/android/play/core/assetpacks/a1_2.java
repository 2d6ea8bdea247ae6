package com.google.android.play.core.assetpacks;

import android.view.View;

import ru.pelraro.libnotify.ui.views.ProgressBarWithDelay;

/**
 * Shows a landing image's progress bar once its delay has passed, if the image is still loading
 * (NewImageAndTextActivity posts it; bitmaps.ImageViewBitmapCallback clears showPending). The app's
 * class under its shortened name.
 */
public final class a1_2 implements Runnable {
    public final ProgressBarWithDelay progressBar;

    public a1_2(ProgressBarWithDelay progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        if (progressBar.showPending) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
