package app.orderdetails;

import android.view.View;
import android.widget.TextView;

import ru.zennomex.driver.wilhelm.design.system.component.AddressBlockView;
import ru.zennomex.driver.wilhelm.design.system.component.AddressPointType;

import wk.j_2;
import wk.y_2;

/**
 * A long press on an intermediate stop reports its text with AddressPointType.INTERMEDIATE.
 * stopTextView.a is cast to TextView, so any other value throws ClassCastException.
 */
public final class AddressBlockStopLongClickListener implements View.OnLongClickListener {
    public final AddressBlockView view;
    public final y_2 stopTextView;

    public AddressBlockStopLongClickListener(AddressBlockView addressBlockView, y_2 stopTextView) {
        this.view = addressBlockView;
        this.stopTextView = stopTextView;
    }

    @Override
    public final boolean onLongClick(View view) {
        AddressBlockView addressBlock = this.view;
        y_2 stopTextView = this.stopTextView;
        int noFlags = AddressBlockView.NO_FLAGS;
        j_2.e(addressBlock, "this$0");
        j_2.e(stopTextView, "$stopTextView");
        addressBlock.getOnAddressClickListener().invoke(((TextView) stopTextView.a).getText().toString(), AddressPointType.INTERMEDIATE);
        // Returning true consumes the long press.
        return true;
    }
}
