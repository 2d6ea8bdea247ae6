/*
 * Binds a layout whose root is a single ImageView. The constructor maps one slot, hands the image
 * to ContentLayoutBinding as primaryView, links the root to this binding and schedules a rebind
 * with bit 0x2. executeBindings reads secondaryView from the base class as an Integer, unboxes it,
 * and passes the number with the image to UiHelpers.setImageResourceOrHide.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.ui.util.UiHelpers;
import ru.zennomex.driver.R;

public class IconBinding extends ContentLayoutBinding  {

        public long mDirtyFlags = -1;

        public IconBinding(DataBindingComponent bindingComponent, View root) {
                // The mapped array is read inline because slot 0, the root itself, is the only
                // view.
                super(bindingComponent, root, 0, (ImageView) mapBindings(bindingComponent, root, 1, null, null)[0]
                        );


                ((ImageView) this.primaryView).setTag(null);

                root.setTag(R.id.dataBinding, this);
                synchronized(this) {
                        mDirtyFlags = 0x2L;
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
                long dirtyFlags = 0;
                synchronized(this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0;
                }
                    int secondaryViewSafeUnbox = 0;
                Integer secondaryView = (Integer) this.secondaryView;

                // Mask 0x3 includes the 0x2 bit set by the constructor and invalidateAll, so each
                // full rebind reapplies the image.
                if ((dirtyFlags & 0x3L) != 0) {

                        // secondaryView, or 0 when null
                        secondaryViewSafeUnbox = safeUnbox(secondaryView);
                }
                if ((dirtyFlags & 0x3L) != 0) {

                        UiHelpers.setImageResourceOrHide((ImageView) this.primaryView, secondaryViewSafeUnbox);
                }
        }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
