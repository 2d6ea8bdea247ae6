/*
 * Binds a single clickable TextView inside a root FrameLayout and forwards its clicks to the
 * listener held by the bound BottomSheetManager item. The constructor and invalidateAll() set the
 * first-bind flag, and executeBindings() then attaches one BindingClickListener to the text. Each
 * click reaches onClick(), which reads the item current at that moment. setItem() and
 * setVariable(10, ...) only store the item and schedule a pass, so replacing the item changes
 * where clicks go without rebinding the view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.BindingClickListener;
import app.orders3.OrdersAdapter;
import app.sheet.BottomSheetManager;
import ru.zennomex.driver.R;

public class ClickableTextBinding
        extends
            TextItemBinding
        implements
            BindingClickListener.ClickCallback {

    public long mDirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener clickCallback;


    public ClickableTextBinding(DataBindingComponent root, View view) {
        // mapBindings() fills two slots, the root at 0 and the TextView at 1, and no id map is
        // passed.
        this(root, view, ViewDataBinding.mapBindings(root, view, 2, null, null));
    }

    private ClickableTextBinding(DataBindingComponent root, View view, Object[] obj) {
        super(root, view, 0, (TextView)obj[1]);
        this.textView.setTag(null);
        ((FrameLayout)obj[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to onClick(), which does not branch on it.
        this.clickCallback = new BindingClickListener(this, 1);
        synchronized (this) {
            // Value 2 marks the first bind, the only time executeBindings() attaches the listener. setItem sets
            // bit 0, which executeBindings() ignores because onClick reads item at click time.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void setItem(@Nullable BottomSheetManager item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags = (1L | mDirtyFlags);
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BottomSheetManager listenerDriverOrdersTask_Listener = this.item;
        boolean itemNotNull = listenerDriverOrdersTask_Listener != null;
        // Nothing happens when no item is set. The item's listener field must be an
        // OrdersAdapter.OrdersAdapterListener, or the cast throws ClassCastException at click
        // time.
        if (itemNotNull)
            ((OrdersAdapter.OrdersAdapterListener) listenerDriverOrdersTask_Listener.listener).onMarkAllViewed();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only the first-bind bit attaches the listener. A pass caused only by setItem() clears
        // the flags and leaves the view as it is.
        if ((dirtyFlags & 2L) != 0L)
            this.textView.setOnClickListener(this.clickCallback);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for id 10.
            setItem((BottomSheetManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
