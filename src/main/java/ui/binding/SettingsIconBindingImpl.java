/*
 * Binds a settings row made of an icon, a title and a subtitle that has no bound expressions, so a
 * rebind pass only clears the dirty flag. mapBindings finds the views once: the tagged root goes
 * in slot 0 and the views listed in idMap go in slots 1 to 3. They are then passed to
 * SettingsFrameBaseBinding. Creation and invalidateAll mark the binding dirty and request a
 * rebind, and hasPendingBindings reports true until executeBindings runs.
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

public class SettingsIconBindingImpl extends SettingsFrameBaseBinding {
    public long dirtyFlags = -1;

    /**
     * Maps view ids to binding slots; the slot count of 4 given to mapBindings covers slot 0 plus
     * these three.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.settingsIcon, 1);
        idMap.put(R.id.titleTextView, 2);
        idMap.put(R.id.subtitleTextView, 3);
    }

    public SettingsIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idMap));
    }

    // The views are looked up once and then handed to the base binding.
    private SettingsIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[2],
                0);
        ((ConstraintLayout) container).setTag(null);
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
