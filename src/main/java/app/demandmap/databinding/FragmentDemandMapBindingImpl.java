package app.demandmap.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.demandmap.DemandMapBindingHolder;
import app.demandmap.DemandMapViewModel;

/** layout/fragment_demand_map's binding as the data binding compiler writes it: no view binds a variable. */
public class FragmentDemandMapBindingImpl extends FragmentDemandMapBinding {
    private long dirtyFlags = -1;

    public FragmentDemandMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(ru.zennomex.driver.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DemandMapViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setListener(@Nullable DemandMapBindingHolder listener) {
        this.mListener = listener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
