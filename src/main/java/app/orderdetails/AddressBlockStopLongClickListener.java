/*
 * Long-click listener for an intermediate stop row. It forwards the stop's text, converted to a
 * String, to the AddressBlockView's onAddressClickListener.
 */
package app.orderdetails;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;
import ru.zennomex.driver.wilhelm.design.system.component.AddressBlockView;
import ru.zennomex.driver.wilhelm.design.system.component.AddressPointType;

import wk.j_2;

/**
 * A long press on an intermediate stop reports its text with AddressPointType.INTERMEDIATE.
 * stopTextView.element is cast to TextView, so any other value throws ClassCastException.
 */
public final class AddressBlockStopLongClickListener implements View.OnLongClickListener {
    public final AddressBlockView view;
    /**
     * Holds the stop's view in a shared Ref.ObjectRef. element is read on each long click, so the
     * last stored value is used. A null element makes getText throw NullPointerException.
     */
    public final Ref.ObjectRef stopTextView;

    public AddressBlockStopLongClickListener(AddressBlockView addressBlockView, Ref.ObjectRef stopTextView) {
        this.view = addressBlockView;
        this.stopTextView = stopTextView;
    }

    @Override
    public final boolean onLongClick(View view) {
        AddressBlockView addressBlock = this.view;
        Ref.ObjectRef stopTextView = this.stopTextView;
        int noFlags = AddressBlockView.NO_FLAGS;
        j_2.e(addressBlock, "this$0");
        j_2.e(stopTextView, "$stopTextView");
        addressBlock.getOnAddressClickListener().invoke(((TextView) stopTextView.element).getText().toString(), AddressPointType.INTERMEDIATE);
        // Returning true marks the long click as consumed in Android's view event handling.
        return true;
    }
}
