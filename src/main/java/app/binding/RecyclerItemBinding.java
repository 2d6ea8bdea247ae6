/*
 * Binds a layout whose root is a single RecyclerView. The constructor maps one slot, passes it to
 * RecyclerBinding, clears its binding tag, links the root to this binding and schedules a rebind.
 * No data is bound, so executeBindings only clears the dirty bit 0x1 that construction or
 * invalidateAll set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ru.zennomex.driver.R;

public class RecyclerItemBinding extends RecyclerBinding  {

        public long mDirtyFlags = -1;

        public RecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
                super(bindingComponent, root, 0, (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
                this.recyclerView.setTag(null);

                // Keyed under R.id.dataBinding so the library can find this binding from the root
                // view.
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
