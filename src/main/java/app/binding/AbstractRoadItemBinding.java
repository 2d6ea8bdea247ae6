/*
 * Base binding for a road list row that keeps the row's LinearLayout and title text view and holds
 * an OrderFullRoadModel item and an OrderListener. It leaves setItem and setListener to
 * subclasses, and inflate builds a concrete binding from layout/full_road_item_layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.road.OrderFullRoadModel;
import app.route.ui.OrderListener;
import ru.zennomex.driver.core.ui.view.CustomTextView;

public abstract class AbstractRoadItemBinding extends ViewDataBinding {

    public final LinearLayout layout;

    public final CustomTextView titleView;

    /**
     * RoadItemBinding writes these in setItem and setListener, reads item when it rebinds, and
     * reads both when the row is clicked.
     */
    public OrderFullRoadModel item;
    public OrderListener listener;

    public static final int viewIdMap = 0;

    public AbstractRoadItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView imageAll, LinearLayout layout, CustomTextView titleView, CustomTextView viewAllTitle) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.titleView = titleView;
    }

    public abstract void setItem(OrderFullRoadModel item);

    public abstract void setListener(OrderListener listener);

    /** Inflates layout/full_road_item_layout and binds it, as the data binding compiler writes it. */
    public static AbstractRoadItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the new view is added
        // to root.
        return ViewDataBinding.<AbstractRoadItemBinding>inflateInternal(inflater, ru.zennomex.driver.R.layout.full_road_item_layout, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
