/*
 * Wraps a layout with one TextView and binds no data. mapBindings returns a one-slot array whose
 * view becomes titleText. The dirty bit 0x1 only marks the first pass as pending, and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.zennomex.driver.R;

public class SingleTextBindingImpl extends SingleTextBinding {

    public long dirtyFlags = -1;

    public SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        this.titleText.setTag(null);

        // Stores this binding on the root view so it can be recovered from that view later.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never schedule a pass.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit under the lock makes hasPendingBindings report false after the first
        // pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
