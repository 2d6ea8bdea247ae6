/*
 * Binds a layout whose root FrameLayout holds an orders container and a related-orders
 * ConstraintLayout, and hands both to the FrameLayout/ConstraintLayout constructor of
 * ContentLayoutBinding. It has no variables, so the dirty flag only tracks whether the first pass
 * is still pending: the constructor and invalidateAll() set it to 1, and executeBindings() clears
 * it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zennomex.driver.R;

public class AssignedOrdersBinding extends ContentLayoutBinding {

    /**
     * Maps view ids to their slots in the array from mapBindings(). Slot 0 is the root, so the
     * mapped ids start at 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.layoutOrdersRelated, 1);
        viewIdMap.put(R.id.layoutAssignedOrdersContainer, 2);
    }

    public AssignedOrdersBinding(DataBindingComponent root, View view) {
        // 3 is the slot count: the root plus the two mapped views.
        this(root, view, ViewDataBinding.mapBindings(root, view, 3, null, viewIdMap));
    }

    private AssignedOrdersBinding(DataBindingComponent root, View view, Object[] arrValuesBinding) {
        // Slot 2, the orders container, becomes primaryView, and slot 1, the related-orders
        // layout, becomes secondaryView.
        super(root, view, 0, (FrameLayout)arrValuesBinding[2], (ConstraintLayout)arrValuesBinding[1]);
        ((FrameLayout)arrValuesBinding[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // There are no variables, so every id is reported as handled and nothing is stored.
        return true;
    }
}
