package app.demandmap.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.demandmap.DemandMapBindingHolder;
import app.demandmap.DemandMapViewModel;

/** The binding of layout/fragment_demand_map: its view model and listener variables. */
public abstract class FragmentDemandMapBinding extends ViewDataBinding {

    @Nullable
    protected DemandMapViewModel mViewModel;

    @Nullable
    protected DemandMapBindingHolder mListener;

    protected FragmentDemandMapBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable DemandMapViewModel viewModel);

    public abstract void setListener(@Nullable DemandMapBindingHolder listener);

    @Nullable
    public DemandMapViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public DemandMapBindingHolder getListener() {
        return mListener;
    }
}
