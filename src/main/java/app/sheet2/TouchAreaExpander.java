/*
 * Enlarges the area in which the parent passes touches to the view, by setting a TouchDelegate
 * built from the view's hit rectangle grown on each side.
 */
package app.sheet2;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaExpander implements Runnable {
    public final Integer space;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final View view;
    public final View parent;

    public TouchAreaExpander(Integer space, int left, int top, int right, int bottom, View view, View parent) {
        this.space = space;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.view = view;
        this.parent = parent;
    }

    @Override
    public final void run() {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        Rect rect = new Rect();
        // A single value, when given, is used for all four sides
        if (space != null) {
            left = space;
            top = space;
            right = space;
            bottom = space;
        }
        // The bounds are read when run executes, in the parent's coordinates. For example, a rect
        // of 10,10,50,50 with space 8 becomes 2,2,58,58. Setting the delegate replaces any that
        // the parent already had.
        view.getHitRect(rect);
        rect.left -= left;
        rect.top -= top;
        rect.right += right;
        rect.bottom += bottom;
        parent.setTouchDelegate(new TouchDelegate(rect, view));
    }
}
