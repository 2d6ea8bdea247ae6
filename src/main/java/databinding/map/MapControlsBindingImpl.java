/*
 * Binds a MapPresenter to the map controls layout so that the compass and both zoom buttons are
 * visible only while the presenter's locationEnabledLiveData holds true. Changes are recorded as
 * bits in dirtyFlags under the instance lock, then requestRebind leads to executeBindings. That
 * method takes and clears the bits, re-observes the LiveData, and sets visibility. Bit 1 marks a
 * LiveData value change, bit 2 a new view model, and bit 4 a full rebind.
 */
package databinding.map;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.chat.callbacks.MapPresenter;
import app.ui.util.UiHelpers;
import ru.zennomex.driver.R;
import ru.zennomex.driver.map.GestureDetectorFrameLayout;

public class MapControlsBindingImpl extends MapControlsBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1L;

    static {
        idMap = new SparseIntArray();
        // The map container has no binding tag of its own, so idMap places it in slot 4 of the
        // bindings array.
        idMap.put(R.id.mapContainer, 4);
    }

    public MapControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The value 5 is the size of the bindings array that mapBindings fills from the root
        // view's tags and idMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idMap));
    }

    private MapControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 4 is the gesture container, 3 the compass, 1 zoom in and 2 zoom out; slot 0
        // is the root ConstraintLayout.
        super(bindingComponent, root, 1, (GestureDetectorFrameLayout) bindings[4], (ImageButton) bindings[3], (ImageButton) bindings[1], (ImageButton) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.compassButton.setTag(null);
        this.zoomInButton.setTag(null);
        this.zoomOutButton.setTag(null);
        // Lets data binding find this binding object again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 alone forces the first executeBindings pass to read the LiveData and set
            // visibility, even before any view model is set.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(MapPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new view model so the next pass re-registers on its LiveData.
            this.dirtyFlags |= 2;
        }
        // The value 10 is the same variable id that setVariable routes to setViewModel.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        MapPresenter vm;
        boolean locationEnabled = false;
        synchronized (this) {
            // Takes the bits and zeroes them inside the lock, so a change arriving while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        vm = this.viewModel;
        // The mask 7 covers all three bits. Example: only a LiveData change leaves flags at 1, and
        // 1 & 7 is nonzero, so the value is re-read.
        if ((dirtyFlags & 7) != 0) {
            LiveData<Boolean> locationEnabledLiveData = vm != null ? vm.locationEnabledLiveData : null;
            // Slot 0 moves the observer to the current view model's LiveData, or drops it when
            // there is no view model.
            updateLiveDataRegistration(0, locationEnabledLiveData);
            // The safeUnbox call turns null into false, so a missing view model or an unset value
            // hides all three buttons.
            locationEnabled = ViewDataBinding.safeUnbox(locationEnabledLiveData != null ? (Boolean) locationEnabledLiveData.getValue() : null);
        }
        if ((dirtyFlags & 7) != 0) {
            UiHelpers.setVisible(this.compassButton, locationEnabled);
            UiHelpers.setVisible(this.zoomInButton, locationEnabled);
            UiHelpers.setVisible(this.zoomOutButton, locationEnabled);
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLocationEnabledLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLocationEnabledLiveData(LiveData<Boolean> liveData, int fieldId) {
        // Only fieldId 0, data binding's id for a change of the whole value, marks the LiveData
        // dirty; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Returning true tells ViewDataBinding to schedule a rebind.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 4 only, dropping any pending bits, since a full pass re-reads
            // everything anyway.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted; any other variable id returns false so callers know it was not
        // set.
        if (10 == variableId) {
            setViewModel((MapPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
