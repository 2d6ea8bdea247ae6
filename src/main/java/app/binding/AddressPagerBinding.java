/*
 * Binds a layout that holds an address view pager and a tab layout and has no variables. The
 * constructor maps the view tree into three slots, passes the pager and tabs to
 * ContentLayoutBinding, links the root to this binding and schedules one rebind. executeBindings
 * only clears mDirtyFlags, so hasPendingBindings is true from construction or invalidateAll until
 * that rebind runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

import ru.zennomex.driver.R;
import ru.zennomex.driver.view.WrapContentHeightViewPager;

public class AddressPagerBinding extends ContentLayoutBinding  {

        public long mDirtyFlags = -1;

        /**
         * Slot indexes for views found by id. The root LinearLayout fills slot 0 through its
         * layout tag, so the ids here start at 1.
         */
        public static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
                viewIdMap.put(R.id.addressesViewPager, 1);
                viewIdMap.put(R.id.tabLayout, 2);
        }

        public AddressPagerBinding(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
        }

        private AddressPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root, 0, (WrapContentHeightViewPager) bindings[1]
                        , (TabLayout) bindings[2]);


                ((LinearLayout) bindings[0]).setTag(null);

                // Storing the binding under R.id.dataBinding is how the library finds it again
                // from the root view.
                root.setTag(R.id.dataBinding, this);
                synchronized(this) {
                        // Bit 0x1 is the only flag this binding uses; setting it gives the first
                        // executeBindings, and hasPendingBindings, work to see.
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
