package map.widget;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import wk.j_2;

public final class MapWidgetTouchListener implements View.OnTouchListener {
    public final FloatingMessageView owner;
    public final Ref.BooleanRef $wasDown;

    public MapWidgetTouchListener(FloatingMessageView floatingMessageView, Ref.BooleanRef wasDown) {
        this.owner = floatingMessageView;
        this.$wasDown = wasDown;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        FloatingMessageView floatingMessageView = this.owner;
        Ref.BooleanRef wasDown = this.$wasDown;
        j_2.e(floatingMessageView, "this$0");
        j_2.e(wasDown, "$wasDown");
        switch (event.getActionMasked()) {
            // Returning true here keeps the later ACTION_UP coming to this listener.
            case MotionEvent.ACTION_DOWN:
                wasDown.element = true;
                return true;
            case MotionEvent.ACTION_UP:
                // Only a press that started on the tooltip counts as a click
                boolean clicked = wasDown.element;
                if (clicked) {
                    Function0<Unit> onClick = floatingMessageView.getOnShowCallback();
                    if (onClick != null) {
                        onClick.invoke();
                    }
                    floatingMessageView.dismiss(null);
                }
                // The flag is reset on every up and cancel, so a stale press cannot turn the next
                // release into a click.
                wasDown.element = false;
                // An up without a preceding down returns false, leaving the event unconsumed.
                return clicked;
            case MotionEvent.ACTION_CANCEL:
                wasDown.element = false;
                return true;
            // The tooltip is hidden before the callback runs. Returning false leaves the outside
            // touch unconsumed.
            case MotionEvent.ACTION_OUTSIDE:
                floatingMessageView.dismiss(null);
                Function0<Unit> onOutsideTouch = floatingMessageView.getOnHideCallback();
                if (onOutsideTouch != null) {
                    onOutsideTouch.invoke();
                }
                return false;
            default:
                return false;
        }
    }
}
