/*
 * Sends touches that fall outside the dialog's content area to the dialog as outside touches, so
 * the dialog's own outside-touch handling decides what happens. The content rectangle is the
 * touchable area's left and top offset plus the content view's position and size.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

public class OutsideTouchListener implements View.OnTouchListener {

    @NonNull
    public final Dialog dialog;

    public final int left;

    public final int top;

    public final int touchSlop;

    public OutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect dialogTouchableArea) {
        this.dialog = dialog;
        left = dialogTouchableArea.left;
        top = dialogTouchableArea.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        View root = view.findViewById(android.R.id.content);
        float left = this.left + root.getLeft();
        float right = left + root.getWidth();
        float top = this.top + root.getTop();
        float bottom = top + root.getHeight();
        RectF actionArea = new RectF(left, top, right, bottom);
        // Returning false leaves touches inside the content to the normal view handling.
        if (actionArea.contains(event.getX(), event.getY())) {
            return false;
        }

        MotionEvent outsideEvent = MotionEvent.obtain(event);
        // Only ACTION_UP becomes ACTION_OUTSIDE, and other actions keep their type.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // Below Android P the copy becomes an ACTION_DOWN just past the window touch slop
            // instead; for example a slop of 8 gives (-9, -9), which Dialog treats as outside its
            // window.
            outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        boolean handled = dialog.onTouchEvent(outsideEvent);
        // The copy from obtain is recycled once the dialog has handled it.
        outsideEvent.recycle();
        return handled;
    }
}
