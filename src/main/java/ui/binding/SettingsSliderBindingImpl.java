/*
 * Binds a settings row holding an icon, a title and a slider view with no bound expressions, so a
 * rebind pass only clears the dirty flag. mapBindings puts the tagged root in slot 0 and the idMap
 * views in slots 1 to 3. The constructor hands the icon, slider and title to AbstractBinding. Only
 * the root layout's tag is cleared; the layout itself is kept in no field here.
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
import ru.zennomex.driver.core.ui.view.SliderView;

public class SettingsSliderBindingImpl extends AbstractBinding {
    public long dirtyFlags = -1;

    /**
     * Maps the icon, title and slider ids to slots 1, 2 and 3; the slot count of 4 covers the root
     * as well.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.settingsIcon, 1);
        idMap.put(R.id.titleTextView, 2);
        idMap.put(R.id.sliderView, 3);
    }

    public SettingsSliderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idMap));
    }

    // The views are looked up once and then handed to the base binding.
    private SettingsSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (SliderView) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marking the binding dirty makes the first requested rebind run, and
            // hasPendingBindings reports true until then.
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
