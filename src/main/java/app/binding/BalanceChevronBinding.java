/*
 * Binds a ConstraintLayout that holds a balance TextView and a chevron ImageView. The constructor
 * maps three slots, passes the text and image to ContentLayoutBinding, links the root to this
 * binding and schedules one rebind. With no variables, executeBindings only clears the dirty flag
 * set by construction or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ru.zennomex.driver.R;

public class BalanceChevronBinding extends ContentLayoutBinding  {

        public long mDirtyFlags = -1;

        /**
         * Ids for slots 1 and 2; slot 0 is the root ConstraintLayout, found through its layout
         * tag.
         */
        public static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
                viewIdMap.put(R.id.balance, 1);
                viewIdMap.put(R.id.chevron, 2);
        }

        public BalanceChevronBinding(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
        }

        private BalanceChevronBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root, 0, (TextView) bindings[1]
                        , (ImageView) bindings[2]);


                ((ConstraintLayout) bindings[0]).setTag(null);

                // Lets the library retrieve this binding from the root view.
                root.setTag(R.id.dataBinding, this);
                synchronized(this) {
                        // Bit 0x1 stands for the whole layout; hasPendingBindings stays true until
                        // executeBindings sets the flags back to zero.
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
                // No view takes data here, so clearing the flags is all it takes to mark the
                // pending rebind done.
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
