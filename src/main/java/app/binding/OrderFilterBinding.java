/*
 * Binds the order filter layout: a root LinearLayout with a header, a count text, an accept text,
 * a divider line and a RecyclerView, all handed to TextPairBindingBase. The id map gives those
 * five views slots 1 to 5, after the root at slot 0. There are no variables, so each binding pass
 * just clears the first-pass flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zennomex.driver.R;

public class OrderFilterBinding extends TextPairBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.layoutOrderFilterHeader, 1);
        viewIdMap.put(R.id.textViewOrderFilterHeaderCount, 2);
        viewIdMap.put(R.id.textViewOrderFilterHeaderAccept, 3);
        viewIdMap.put(R.id.viewLineOrderFilter, 4);
        viewIdMap.put(R.id.recyclerViewOrderFilter, 5);
    }

    public OrderFilterBinding(DataBindingComponent root, View view) {
        // 6 is the slot count: the root plus the five mapped views.
        this(root, view, ViewDataBinding.mapBindings(root, view, 6, null, viewIdMap));
    }

    private OrderFilterBinding(DataBindingComponent root, View view, Object[] arrValuesBinding) {
        super(root, view, 0, (FrameLayout)arrValuesBinding[1], (RecyclerView)arrValuesBinding[5], (TextView)arrValuesBinding[3], (TextView)arrValuesBinding[2], (View)arrValuesBinding[4]);
        ((LinearLayout)arrValuesBinding[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nothing is bound, so bit 0 only marks the first pass, and executeBindings() just clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id counts as handled because there is nothing to set.
        return true;
    }
}
