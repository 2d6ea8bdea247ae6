/*
 * Binds one OrderFilterItem row: the item's label goes into titleText, and a tap on rootLayout
 * passes the current item to the ItemSelectListener. Setters record which variable changed as a
 * bit in dirtyFlags and call requestRebind. executeBindings later takes and clears those bits and
 * updates only the views they reach. Bit 0x1 marks details, 0x2 marks callback, and 0x4 marks a
 * full bind that also attaches the click listener.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.callback.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import orderfilter.ui.ItemSelectListener;
import orderfilter2.OrderFilterItem;

import ru.zennomex.driver.R;

public class ActionRowBindingImpl extends ActionBinding implements BindingClickListener.ClickCallback {

    // views
    public final LinearLayout rootLayout;
    public final TextView titleText;

    // listeners
    public final View.OnClickListener clickListener;

    /**
     * Starts with every bit set, and the constructor narrows it to 0x4. It is read and written
     * under the instance lock because setters may run while a pass is taking the bits.
     */
    public long dirtyFlags = -1;

    public ActionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's two bound views into an array that the private
        // constructor unpacks by index: 0 is rootLayout and 1 is titleText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);

        TextView titleText = (TextView) bindings[1];
        this.titleText = titleText;
        this.titleText.setTag(null);

        // Stores this binding on the root view so it can be recovered from that view later.
        root.setTag(R.id.dataBinding, this);

        // The 1 is the source id handed back to onClick. This row has one clickable view, so
        // onClick never checks the id.
        clickListener = new BindingClickListener(this, 1);

        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCallback(ItemSelectListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setDetails(OrderFilterItem Details) {
        this.details = Details;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the bits in one locked step means a change that lands during the
            // view updates sets a fresh bit and gets its own pass.
            this.dirtyFlags = 0;
        }
        OrderFilterItem details = this.details;

        java.lang.String DetailsLabel = null;

        // 0x5 covers a new details or a full bind. Example: setDetails right after construction
        // leaves 0x4 | 0x1 = 0x5, so the label and the listener are both set in one pass. A null
        // details binds a null label.
        if ((dirtyFlags & 0x5L) != 0) {


            if (details != null) {
                // read details.label
                DetailsLabel = details.label;
            }
        }
        // Only a full bind (0x4) attaches the listener. The listener reads callback at click time,
        // so setCallback alone (0x2) needs no view update.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, DetailsLabel);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // details
        OrderFilterItem details = this.details;
        // callback
        ItemSelectListener callback = this.callback;


        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            // Passes details even when it is null; only a null callback skips the call.
            callback.select(details);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setCallback((ItemSelectListener) variable);
        } else if (10 == variableId) {
            setDetails((OrderFilterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
