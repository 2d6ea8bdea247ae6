/*
 * Binds a bottom-tab item layout whose views carry no data expressions. It maps the icon frame,
 * the image and two text views by resource id into fixed slots, hands them to
 * SettingsFrameBaseBinding, and keeps only a dirty flag. The constructor marks the binding dirty
 * and requests a rebind. executeBindings then just clears the flag, so the binding cycle ends
 * without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.alneria.sdk.R;

import ui.binding.SettingsFrameBaseBinding;

public class BottomTabItemBinding extends SettingsFrameBaseBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so these
     * ids take slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();

    static {
        // This R is the imported ru.alneria.sdk.R, so R.id.icon is that package's id. The other
        // entries name the app's R in full.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(ru.zennomex.driver.R.id.imageViewBottomTabItem, 2);
        sViewsWithIds.put(ru.zennomex.driver.R.id.textViewBottomTabItemEvents, 3);
        sViewsWithIds.put(ru.zennomex.driver.R.id.textViewBottomTabItem, 4);
    }

    public BottomTabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private BottomTabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes slots in a different order from the table: the text view at slot 4
        // comes before the one at slot 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (ru.zennomex.driver.core.ui.view.CustomTextView) bindings[4]
            , (ru.zennomex.driver.core.ui.view.CustomTextView) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(ru.zennomex.driver.R.id.dataBinding, this);
        synchronized(this) {
            // 0x1 is the only bit this binding uses, and it keeps hasPendingBindings true until
            // the first executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Only resets the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
