/*
 * Base binding for a row of three CustomTextViews (title, subtitle and value) with an
 * OrderRoadAddressItemModel state and an AddressListener action, which subclasses store in
 * setState and setAction. inflate builds a concrete binding from layout/address_item_layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.road.OrderRoadAddressItemModel;
import app.route.ui.AddressListener;
import ru.zennomex.driver.core.ui.view.CustomTextView;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public final CustomTextView titleView;

    public final CustomTextView subtitleView;

    public final CustomTextView valueView;

    public OrderRoadAddressItemModel state;
    public AddressListener action;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Views arrive as title, subtitle, value; OrderInfoBinding passes slots 3, 2 and 1 in that
     * order.
     */
    public ThreeTextBinding(Object bindingComponent, View root, int localFieldCount,
                            CustomTextView titleView, CustomTextView subTitleView, CustomTextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subTitleView;
        this.valueView = valueView;
    }

    public abstract void setState(OrderRoadAddressItemModel state);

    public abstract void setAction(AddressListener action);

    /** Inflates layout/address_item_layout and binds it, as the data binding compiler writes it. */
    public static ThreeTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component and adds the view to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ThreeTextBinding>inflateInternal(inflater, ru.zennomex.driver.R.layout.address_item_layout, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
