/*
 * Declares the base binding for a driver profile row. It holds four custom text views passed in by
 * a subclass constructor, plus the row's item view model and selection callback, which subclasses
 * set through the abstract setters and use to fill the views. The static inflate entry point
 * builds a concrete binding for the driver_profile_item layout through the data binding runtime.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import driver.profiles.ui.OnSelectedCallback;
import driver.profiles.ui.ProfileItemViewModel;

public abstract class CallSignBaseBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ru.zennomex.driver.core.ui.view.CustomTextView detailView;
    public final ru.zennomex.driver.core.ui.view.CustomTextView subtitleView;
    public final ru.zennomex.driver.core.ui.view.CustomTextView titleView;
    public final ru.zennomex.driver.core.ui.view.CustomTextView valueView;
    /**
     * getItem returns whatever was last stored here; CallSignBinding.setItem writes this field
     * before it schedules a rebind.
     */
    public ProfileItemViewModel mItem;
    public OnSelectedCallback mCallback;

    static {
        ZERO = 0;
    }

    public CallSignBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.zennomex.driver.core.ui.view.CustomTextView detailView
        , ru.zennomex.driver.core.ui.view.CustomTextView subtitleView
        , ru.zennomex.driver.core.ui.view.CustomTextView titleView
        , ru.zennomex.driver.core.ui.view.CustomTextView valueView
        ) {
        // The local field count tells the runtime how many observable registration slots to keep
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
    public abstract void setItem(ProfileItemViewModel Item);
    public abstract void setCallback(OnSelectedCallback Callback);
    public ProfileItemViewModel getItem() { return mItem; }
    public OnSelectedCallback getCallback() { return mCallback; }

    /** Inflates layout/driver_profile_item and binds it, as the data binding compiler writes it. */
    public static CallSignBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Passes the default binding component, and the generated binding is returned typed as
        // this base class.
        return ViewDataBinding.<CallSignBaseBinding>inflateInternal(inflater, ru.zennomex.driver.R.layout.driver_profile_item, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
