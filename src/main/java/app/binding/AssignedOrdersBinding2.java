/*
 * Binds the assigned orders list screen. The constructor maps the view tree into eight slots and
 * hands the root LinearLayout, progress, recycler, swipe-refresh, toolbar, empty-list and error
 * views to AbstractListScreenBinding. It then links the root to this binding and schedules one
 * rebind. No variables are bound, so executeBindings only clears the dirty flag that construction
 * or invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.widget.LinearLayout;

import ru.zennomex.driver.R;

public class AssignedOrdersBinding2 extends AbstractListScreenBinding {

        public long mDirtyFlags = -1;


        /**
         * Slots 0 and 1, the root LinearLayout and an inner FrameLayout, come from binding tags
         * rather than ids. That is why this map starts at 2 and mapBindings is given 8 slots,
         * enough to reach 7.
         */
        public static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
                viewIdMap.put(R.id.viewOrderEmptyList, 2);
                viewIdMap.put(R.id.viewOrderLoadingError, 3);
                viewIdMap.put(R.id.layoutProgressAssignedOrders, 4);
                viewIdMap.put(R.id.toolbar, 5);
                viewIdMap.put(R.id.swipeRefreshLayoutAssignedOrders, 6);
                viewIdMap.put(R.id.recyclerViewAssignedOrders, 7);
        }

        public AssignedOrdersBinding2(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
        }

        private AssignedOrdersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // Arguments follow the super constructor's order, not slot order: progress is slot
                // 4, recycler 7, swipe-refresh 6, toolbar 5, empty list 2 and loading error 3.
                super(bindingComponent, root, 0, (LinearLayout) bindings[0]
                        , (View) bindings[4]
                        , (RecyclerView) bindings[7]
                        , (SwipeRefreshLayout) bindings[6]
                        , (Toolbar) bindings[5]
                        , (View) bindings[2]
                        , (View) bindings[3]);


                // Clears the tags that marked these views for mapBindings, leaving the tags free
                // for other use.
                this.layout.setTag(null);
                final FrameLayout layout = (FrameLayout) bindings[1];
                        layout.setTag(null);

                root.setTag(R.id.dataBinding, this);
                synchronized(this) {
                        mDirtyFlags = 0x1L;
                }
                requestRebind();
        }


        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                        if (mDirtyFlags != 0) {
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
        public void executeBindings() {
                synchronized(this) {
                        mDirtyFlags = 0;
                }
        }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
