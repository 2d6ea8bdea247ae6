/*
 * Routes touches to one of three owners chosen by the constructor: a bottom-sheet dialog fragment,
 * a scroll gesture listener or a BottomSheetFragment. Each constructor fixes kind, and onTouch
 * casts target by kind, so the cast always matches the object passed in.
 */
package app.bottomsheet.ui;

import android.graphics.Matrix;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.bottomsheet.BottomSheetFragment;
import app.slider.ScrollGestureListener;

public final class DialogTouchListener implements View.OnTouchListener {
    // Selects which owner's touch handling runs: 0 dialog fragment, 1 gesture listener, 2 bottom sheet
    public final int kind;
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                BaseBottomSheetDialogFragment fragment = (BaseBottomSheetDialogFragment) this.target;
                int[] intArray = new int[]{0, 0};
                // Shifts the event by the view's on-screen top plus a converted dimension so its
                // coordinates match the activity's frame. The event goes to the activity unless
                // the fragment is dismissed and is consumed either way.
                view.getLocationOnScreen(intArray);
                int dp = TypedValue.complexToDimensionPixelSize(new TypedValue().data, fragment.getResources().getDisplayMetrics());
                Matrix matrix = new Matrix();
                matrix.setTranslate(0.0F, (float) dp + intArray[1]);
                event.transform(matrix);
                if (!fragment.dismissed) {
                    fragment.requireActivity().dispatchTouchEvent(event);
                }
                return true;
            case 1:
                ScrollGestureListener listener = (ScrollGestureListener) this.target;
                // While a long press is active, every event is swallowed and never reaches the
                // source.
                if (listener.isLongPressed()) {
                    return true;
                }
                boolean justAction = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
                // Scrolling is cleared before the callback, so onScrollEnd fires once per gesture
                // even if further UP or CANCEL events arrive.
                if (justAction && listener.isScrolling()) {
                    listener.setScrolling(false);
                    ScrollGestureListener.ScrollCallbacks callbacks = listener.getCallback();
                    if (callbacks != null) {
                        callbacks.onScrollEnd();
                    }
                }
                // Whether the event counts as consumed is left to the source view's own handling.
                return listener.getSource().onTouchEvent(event);
            default:
                return BottomSheetFragment.forwardTouchOutside((BottomSheetFragment) this.target, view, event);
        }
    }

    public DialogTouchListener(BottomSheetFragment target) {
        kind = 2;
        this.target = target;
    }

    public DialogTouchListener(ScrollGestureListener target) {
        kind = 1;
        this.target = target;
    }

    public DialogTouchListener(BaseBottomSheetDialogFragment target) {
        kind = 0;
        this.target = target;
    }
}
