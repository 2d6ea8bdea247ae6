/*
 * Data-binding class for a layout whose root FrameLayout holds a Google MapView; it has no
 * bindable variables or observed fields. The constructor maps the view tree, registers itself on
 * the root, marks itself dirty and asks for a rebind. executeBindings then only clears the dirty
 * flags, because there is nothing to bind. Every read and write of mDirtyFlags is guarded by this
 * object's monitor.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ContentLayoutBinding;

import com.google.android.gms.maps.MapView;

import ru.zennomex.driver.R;

public class MapViewBinding extends ContentLayoutBinding {

    /**
     * Puts the map view's id into slot 1 of the bindings array; the root takes slot 0, and the
     * constructor's casts rely on that layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.googleMapView, 1);
    }

    public MapViewBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 2 slots: index 0 holds the root and index 1 holds the map view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private MapViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MapView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        ((FrameLayout) this.primaryView).setTag(null);
        // Registering under R.id.dataBinding lets a lookup from the root view find this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The field initializer has already run by now, so this replaces the all-ones
                // value; hasPendingBindings stays true until executeBindings() clears it.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which resets the flags set just above to 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
        // No field is observed, so every change notification is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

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
