/*
 * Long-click listener that sends the pickup address text, as a String, together with
 * AddressPointType.START to the AddressBlockView's onAddressClickListener.
 */
package app.orderdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;

import ru.zennomex.driver.wilhelm.design.system.component.AddressBlockView;
import ru.zennomex.driver.wilhelm.design.system.component.AddressPointType;

import kotlin.jvm.functions.Function2;

import wk.j_2;

public final class AddressBlockPickupLongClickListener implements View.OnLongClickListener {
    public final AddressBlockView view;

    public AddressBlockPickupLongClickListener(AddressBlockView addressBlockView) {
        this.view = addressBlockView;
    }

    @Override
    public final boolean onLongClick(View view) {
        AddressBlockView addressBlock = this.view;
        int noFlags = AddressBlockView.NO_FLAGS;
        j_2.e(addressBlock, "this$0");
        Function2<String, AddressPointType, Unit> onAddressClickListener = addressBlock.getOnAddressClickListener();
        AppCompatTextView pickupTextView = addressBlock.pickupTextView;
        // Returning true tells Android the long click was consumed. A null pickupTextView ends in
        // throw null instead.
        if (pickupTextView != null) {
            onAddressClickListener.invoke(pickupTextView.getText().toString(), AddressPointType.START);
            return true;
        }
        j_2.l("pickupTextView");
        throw null;
    }
}
