/*
 * Animator update listener that sets targetView's height on each frame through the
 * ScreenHeaderView's applyViewHeight. The height moves linearly from startHeight to endHeight,
 * driven by the animator's animated fraction.
 */
package app.orderdetails;

import android.animation.ValueAnimator;
import android.view.View;

import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView;

import wk.j_2;

import kotlin.math.MathKt;

public final class ScreenHeaderAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Both ends are fixed at construction. A fraction of 0 gives startHeight, and a fraction of 1
     * gives endHeight.
     */
    public final int startHeight;
    public final int endHeight;
    public final ScreenHeaderView header;
    public final View targetView;

    public ScreenHeaderAnimationListener(int startHeight, int endHeight, ScreenHeaderView screenHeaderView, View view) {
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.header = screenHeaderView;
        this.targetView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int startHeight = this.startHeight;
        int endHeight = this.endHeight;
        ScreenHeaderView header = this.header;
        View targetView = this.targetView;
        int defaultValue = ScreenHeaderView.DEFAULT_VALUE;
        j_2.e(header, "this$0");
        j_2.e(targetView, "$targetView");
        // Shrinking example: start 300, end 100 and fraction 0.5 give -200 × 0.5 + 300 = 200.
        j_2.e(animator, "animator");
        // The height is start + (end - start) * fraction, passed through roundToInt. Start 100, end 300
        // and fraction 0.25 give 150. An end below the start shrinks the view.
        header.applyViewHeight(targetView, MathKt.roundToInt(((endHeight - startHeight) * animator.getAnimatedFraction()) + startHeight));
    }
}
