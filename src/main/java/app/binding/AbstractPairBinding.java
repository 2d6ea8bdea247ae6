/*
 * Base binding for a row that pairs a ProfileCarViewModel with a CarClickListener, set through the
 * abstract setFirst and setSecond. The static inflate builds a concrete binding from
 * layout/profile_car_item.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.driver.profile.CarClickListener;
import app.driver.profile.ProfileCarViewModel;

public abstract class AbstractPairBinding extends ViewDataBinding {

    public ProfileCarViewModel first;
    public CarClickListener second;

    public static final int viewIdMap = 0;

    public AbstractPairBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFirst(ProfileCarViewModel first);

    public abstract void setSecond(CarClickListener second);

    /** Inflates layout/profile_car_item and binds it, as the data binding compiler writes it. */
    public static AbstractPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding registered for it, cast to
        // this type; the view is added to root only when attachToRoot is true.
        return ViewDataBinding.<AbstractPairBinding>inflateInternal(inflater, ru.zennomex.driver.R.layout.profile_car_item, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
