/*
 * Adds the system bar insets once: the top inset goes to a top view's top padding and the bottom
 * inset to a bottom view's bottom padding. On the way it publishes the raw inset values in the
 * static SensorDefaults.pendingSlot and pendingCount fields. After the first callback it
 * unregisters itself from rootView and hands back insets with the system window part set to zero.
 */
package app.camera5;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener
{
    public final View topInsetView;
    public final View bottomInsetView;
    public final View rootView;

    public InsetsPaddingListener (View topInsetView, View bottomInsetView, View rootView)
    {
        this.topInsetView = topInsetView;
        this.bottomInsetView = bottomInsetView;
        this.rootView = rootView;
    }

    @Override
    public final WindowInsets onApplyWindowInsets (View v, WindowInsets insets)
    {
        View $viewForTopInsets = topInsetView;
        View $viewForBottomInsets = bottomInsetView;
        View $rootView = rootView;

        // API 30 and later read the system bar insets by type, and earlier versions fall back to
        // the older system window inset getters.
        if (Build.VERSION.SDK_INT >= 30)
        {
            Insets sbInsets = insets.getInsets(WindowInsets.Type.systemBars());
            SensorDefaults.pendingSlot = sbInsets.top;
            SensorDefaults.pendingCount = sbInsets.bottom;
        }
        else
        {
            SensorDefaults.pendingSlot = insets.getSystemWindowInsetTop();
            SensorDefaults.pendingCount = insets.getSystemWindowInsetBottom();
        }

        int systemTopInset = SensorDefaults.pendingSlot;
        // The new padding is the existing padding plus the inset, e.g. 16 px of top padding with a
        // 63 px status bar gives 79.
        int topPadding = $viewForTopInsets.getPaddingTop() + systemTopInset;

        int systemBottomInset = SensorDefaults.pendingCount;
        int bottomPadding = $viewForBottomInsets.getPaddingBottom() + systemBottomInset;

        $viewForTopInsets.setPadding($viewForTopInsets.getPaddingLeft(), topPadding, $viewForTopInsets.getPaddingRight(), $viewForTopInsets.getPaddingBottom());
        $viewForBottomInsets.setPadding($viewForBottomInsets.getPaddingLeft(), $viewForBottomInsets.getPaddingTop(), $viewForBottomInsets.getPaddingRight(), bottomPadding);
        // Unregistering stops the padding from growing by the inset again on every later insets
        // dispatch.
        $rootView.setOnApplyWindowInsetsListener(null);

        // The returned copy reports zero system window insets, so whatever receives it sees the
        // bars as already handled.
        return insets.replaceSystemWindowInsets(new Rect(0, 0, 0, 0));
    }
}
