/*
 * Abstract binding base for a selectable row. It holds the bound OrderFilterItem and the
 * ItemSelectListener, and subclasses implement the setters that store them and schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import orderfilter.ui.ItemSelectListener;
import orderfilter2.OrderFilterItem;

public abstract class ActionBinding extends ViewDataBinding {

    public OrderFilterItem details;
    public ItemSelectListener callback;

    public ActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDetails(OrderFilterItem Details);

    public abstract void setCallback(ItemSelectListener Callback);

}
