/*
 * Binds a single TextView, which is also the root view, to the label of an OrderFilterItem.
 * setItemState() and setVariable(10, ...) store the item and schedule a pass, and
 * executeBindings() then copies the label into the text.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import orderfilter2.OrderFilterItem;
import ru.zennomex.driver.R;

public class TitleTextBinding extends TextBindingBase {

    public long mDirtyFlags = -1L;

    public TitleTextBinding(DataBindingComponent root, View view) {
        // mapBindings() returns one slot, the root view itself, which is cast to TextView.
        super(root, view, 0, (TextView)ViewDataBinding.mapBindings(root, view, 1, null, null)[0]);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Value 2 marks the first bind and setItemState adds bit 0. executeBindings() masks with 3, so
            // either one rewrites the text.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void setItemState(@Nullable OrderFilterItem itemState) {
        this.itemState = itemState;
        synchronized (this) {
            mDirtyFlags = (1L | mDirtyFlags);
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, after the flags are cleared. A later setItemState() sets bit 0 again and
        // schedules another pass.
        OrderFilterItem itemState = this.itemState;
        String str = null;
        long j2 = 3L & dirtyFlags;
        // A null item leaves str null, so the text is set to null rather than left unchanged.
        // Example: an item labelled All shows All, and a following setItemState(null) clears the
        // text.
        if ((j2 != 0L) && (itemState != null)) {
            str = itemState.label;
        }
        if (j2 != 0L)
            TextViewBindingAdapter.setText(this.textView, str);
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
            setItemState((OrderFilterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
