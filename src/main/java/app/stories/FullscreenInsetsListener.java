/*
 * Handles window inset changes on the fullscreen video screen. When system insets take space at
 * the bottom, left or right, it reveals the video controls. It then passes the insets on to the
 * activity's root view and returns them unchanged. Both views are read from the activity at call
 * time, so a call that arrives before either view is set ends in an exception.
 */
package app.stories;

import android.view.View;
import android.view.WindowInsets;

import ru.zennomex.driver.feature.stories.presentation.ui.FullscreenVideoActivity;
import ru.zennomex.driver.feature.stories.presentation.ui.VideoWithControlView;

import androidx.core.view.WindowInsetsCompat;

import wk.j_2;

public final class FullscreenInsetsListener implements View.OnApplyWindowInsetsListener {
    public final FullscreenVideoActivity activity;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        FullscreenVideoActivity activity = this.activity;
        int defaultValue = FullscreenVideoActivity.DEFAULT_VALUE;
        j_2.e(activity, "this$0");
        j_2.e(view, "v");
        j_2.e(windowInsets, "insets");
        WindowInsetsCompat insetsHelper = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null);
        // Top insets alone do not count here, so a status bar by itself leaves the controls as
        // they are.
        if (insetsHelper.getSystemWindowInsetBottom() > 0 || insetsHelper.getSystemWindowInsetLeft() > 0
                || insetsHelper.getSystemWindowInsetRight() > 0) {
            VideoWithControlView videoWithControlView = activity.videoWithControlView;
            if (videoWithControlView == null) {
                j_2.l("videoWithControlView");
                throw null;
            }
            videoWithControlView.showControlsIfHidden();
        }
        View view2 = activity.rootView;
        if (view2 != null) {
            view2.dispatchApplyWindowInsets(windowInsets);
            return windowInsets;
        }
        j_2.l("rootView");
        throw null;
    }

    public FullscreenInsetsListener(FullscreenVideoActivity fullscreenVideoActivity) {

        this.activity = fullscreenVideoActivity;
    }
}
