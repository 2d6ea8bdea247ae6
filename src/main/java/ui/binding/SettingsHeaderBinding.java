/*
 * Data binding for a settings header: an icon, a title and a subtitle under a ConstraintLayout
 * root. It binds no variables and observes no fields, so setVariable and onFieldChange return
 * false and executeBindings only clears the flag. The flag is 1 after construction or
 * invalidateAll and 0 after executeBindings, which is all hasPendingBindings reports.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zennomex.driver.R;

public class SettingsHeaderBinding extends SettingsFrameBaseBinding {

    /**
     * Maps view ids to slots in the array filled by mapBindings. Slot 0 is the root, which is why
     * the array is sized 4 for three ids.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.settingsIcon, 1);
        viewsWithIds.put(R.id.titleTextView, 2);
        viewsWithIds.put(R.id.subtitleTextView, 3);
    }

    public SettingsHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    private SettingsHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The casts follow the slots registered in viewsWithIds, with slot 0 cast to the
        // ConstraintLayout root.
        super(bindingComponent, view, 0, (ImageView) objArr[1], (ConstraintLayout) objArr[0], (TextView) objArr[3], (TextView) objArr[2], 1);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) this.container).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set under the lock just before the first rebind, so hasPendingBindings reports true
            // until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
