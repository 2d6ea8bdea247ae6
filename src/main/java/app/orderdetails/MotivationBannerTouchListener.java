/*
 * Touch listener for a MotivationChangeBanner with two modes. Kind 0 hides the banner when a touch
 * lifts outside the banner's global visible rectangle. Any other kind passes each event to the
 * banner's gestureDetector.
 */
package app.orderdetails;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import ru.zennomex.driver.wilhelm.design.system.component.MotivationChangeBanner;

import wk.j_2;

public final class MotivationBannerTouchListener implements View.OnTouchListener {
    public final int kind;
    public final MotivationChangeBanner banner;

    public MotivationBannerTouchListener(MotivationChangeBanner motivationChangeBanner, int kind) {
        this.kind = kind;
        this.banner = motivationChangeBanner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                MotivationChangeBanner banner = this.banner;
                int bannerHeight = MotivationChangeBanner.BANNER_HEIGHT;
                j_2.e(banner, "this$0");
                // Action 1 is MotionEvent.ACTION_UP, so only the end of a touch is tested. The
                // event's x and y are truncated to int and checked against the rectangle from
                // getGlobalVisibleRect.
                if (motionEvent.getAction() == 1) {
                    Rect rect = new Rect();
                    banner.getGlobalVisibleRect(rect);
                    if (!rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        banner.hide();
                        // Every path of this mode returns false, whether or not the banner was
                        // hidden. The event stays unconsumed, so other handlers still receive it.
                        return false;
                    }
                    return false;
                }
                return false;
            default:
                MotivationChangeBanner banner2 = this.banner;
                int bannerHeight2 = MotivationChangeBanner.BANNER_HEIGHT;
                j_2.e(banner2, "this$0");
                GestureDetector gestureDetector = banner2.gestureDetector;
                // If gestureDetector is not yet set, the touch throws IllegalArgumentException
                // instead of being dropped.
                if (gestureDetector == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The detector's result decides whether the touch counts as consumed.
                return gestureDetector.onTouchEvent(motionEvent);
        }
    }
}
