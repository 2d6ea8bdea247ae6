/*
 * Binds a settings row made of an icon and a title with no bound expressions, so each rebind pass
 * just clears the dirty flag. mapBindings fills three slots, with the tagged root in slot 0 and
 * the idMap views in slots 1 and 2. The constructor then hands the icon, the root layout and the
 * title to AbstractBinding. Creation and invalidateAll set the flag and request a rebind, and
 * hasPendingBindings reports true until executeBindings runs.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding3.AbstractBinding;

import ru.zennomex.driver.R;

public class SettingsTitleBindingImpl extends AbstractBinding {
    public long dirtyFlags = -1;

    /**
     * Slot count 3 in the constructor covers slot 0 plus these two ids.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.settingsIcon, 1);
        idMap.put(R.id.titleTextView, 2);
    }

    public SettingsTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idMap));
    }

    // The views are looked up once and then handed to the base binding.
    private SettingsTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2]
        );
        ((ConstraintLayout) this.boundView).setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marking the binding dirty makes the first requested rebind actually run.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }
}
