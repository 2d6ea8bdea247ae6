/*
 * Base binding for a list screen made of a root LinearLayout plus progress, recycler,
 * swipe-refresh, toolbar, empty-list and loading-error views. Subclasses map these from the
 * inflated tree and pass them in one constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractListScreenBinding extends ViewDataBinding {

    /**
     * Set once by the constructor; subclasses clear its tag after mapping the views.
     */
    public final LinearLayout layout;

    public AbstractListScreenBinding(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayout layout, View layoutProgress, RecyclerView recyclerInspectionRequest,
                                     SwipeRefreshLayout swipeRefreshLayoutInspectionRequest, Toolbar toolbar,
                                     View viewOrderEmptyList, View viewOrderLoadingError) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
    }
}
