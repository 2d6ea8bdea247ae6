/*
 * Click listener for the two buttons of a CounterComponent. Kind 0 hands the click to decrement.
 * Any other kind raises the current value by one and then calls an optional extra listener.
 */
package app.orderdetails;

import android.view.View;

import ru.zennomex.driver.wilhelm.design.system.component.CounterComponent;

import wk.j_2;

public final class CounterClickListener implements View.OnClickListener {
    /**
     * 0 means decrease, and every other value means increase.
     */
    public final int kind;
    public final CounterComponent view;
    /**
     * Extra click handler supplied by the caller. It can be null, which the increase branch
     * checks.
     */
    public final View.OnClickListener delegate;

    public CounterClickListener(CounterComponent view, View.OnClickListener onClickListener, int kind) {
        this.kind = kind;
        this.view = view;
        this.delegate = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CounterComponent counter = this.view;
                View.OnClickListener delegate = this.delegate;
                int initialValue = CounterComponent.initialValue;
                j_2.e(counter, "this$0");
                j_2.d(view, "it");
                // This branch does not call the delegate itself. It only passes the delegate, with
                // the clicked view, to decrement.
                counter.decrement(view, delegate);
                return;
            default:
                CounterComponent counter2 = this.view;
                View.OnClickListener delegate2 = this.delegate;
                int initialValue2 = CounterComponent.initialValue;
                j_2.e(counter2, "this$0");
                j_2.d(view, "it");
                // The count rises before the buttons are updated, so they show the new value. The
                // delegate runs last so it sees it too. A null delegate is skipped.
                counter2.setCurrentValue(counter2.getCurrentValue() + 1);
                if (delegate2 != null) {
                    delegate2.onClick(view);
                }
                return;
        }
    }
}
