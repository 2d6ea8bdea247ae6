/*
 * Base binding for the orders screen with free, hot and accepted tabs. It stores each tab's
 * container, text and indicator as separate fields so OrdersTabsBinding can restyle the selected
 * tab. It also keeps the OrderStateViewModel that tab clicks and state observation use. inflate()
 * creates the concrete binding from the layout. setViewModel() is left to the subclass, and
 * viewModel stays null until it is called.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.orders.screen.OrderStateViewModel;
import ru.zennomex.driver.wilhelm.design.system.buttons.ExpandableButtonView;
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView;

/**
 * Keeps the three tabs' container, text and indicator, plus the header, shadow, floating button
 * container, filters container and root layout. filterOrdersButton, filterOrdersCountView,
 * frameLayout2 and viewPager are accepted but not stored.
 */
public abstract class OrdersFragmentBinding
        extends
            ViewDataBinding {

    public static final int defaultValue;

    @NonNull
    public final FrameLayout acceptedTabContainer;

    @NonNull
    public final TextView acceptedTabText;

    @NonNull
    public final FrameLayout acceptedTabIndicator;

    @NonNull
    public final FrameLayout floatingButtonContainer;

    @NonNull
    public final FrameLayout freeTabContainer;

    @NonNull
    public final TextView freeTabText;

    @NonNull
    public final FrameLayout freeTabIndicator;

    @NonNull
    public final FrameLayout hotTabContainer;

    @NonNull
    public final TextView hotTabText;

    @NonNull
    public final FrameLayout hotTabIndicator;

    @NonNull
    public final ScreenHeaderView headerView;

    /**
     * Written by the subclass's setViewModel(). Tab clicks and the state LiveData are read from
     * it, so while it is null taps do nothing and every tab shows as unselected.
     */
    @Nullable
    public OrderStateViewModel viewModel;

    @NonNull
    public final View headerShadow;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout selectedOrdersFiltersContainer;

    /**
     * Views of the layout's pre-redesign variant, which OrdersFragment reads only when the screen is
     * not redesigned; fragment_orders_free_and_accepted has none of them, so they stay null.
     */
    @Nullable
    public View filtersView;

    @Nullable
    public View tvStartScreen;

    @Nullable
    public View toolbarView;

    static {
        defaultValue = 0;
    }

    public OrdersFragmentBinding(Object object, View view, int arg2,
                          FrameLayout acceptedTabContainer,
                          TextView acceptedTabText,
                          FrameLayout acceptedTabIndicator,
                          ExpandableButtonView filterOrdersButton,
                          TextView filterOrdersCountView,
                          FrameLayout floatingButtonContainer,
                          FrameLayout frameLayout2,
                          FrameLayout freeTabContainer,
                          TextView freeTabText,
                          FrameLayout freeTabIndicator,
                          final View headerShadow,
                          FrameLayout hotTabContainer,
                          TextView hotTabText,
                          FrameLayout hotTabIndicator,
                          ScreenHeaderView headerView,
                          FrameLayout selectedOrdersFiltersContainer,
                          ConstraintLayout rootLayout,
                          ViewPager2 viewPager) {
        // Every view argument comes from a slot of the subclass's mapBindings() array, and the
        // fields set below hold those same objects, which the subclass later tags and styles.
        super(object, view, arg2);
        this.acceptedTabContainer = acceptedTabContainer;
        this.acceptedTabText = acceptedTabText;
        this.acceptedTabIndicator = acceptedTabIndicator;
        this.floatingButtonContainer = floatingButtonContainer;
        this.freeTabContainer = freeTabContainer;
        this.freeTabText = freeTabText;
        this.freeTabIndicator = freeTabIndicator;
        this.headerShadow = headerShadow;
        this.hotTabContainer = hotTabContainer;
        this.hotTabText = hotTabText;
        this.hotTabIndicator = hotTabIndicator;
        this.headerView = headerView;
        this.rootLayout = rootLayout;
        this.selectedOrdersFiltersContainer = selectedOrdersFiltersContainer;
    }

    public abstract void setViewModel(@Nullable OrderStateViewModel viewModel);

    /** Inflates layout/fragment_orders_free_and_accepted and binds it, as the data binding compiler writes it. */
    public static OrdersFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal() builds whatever binding class the default component's mapper registers
        // for this layout. The result is returned as OrdersFragmentBinding, so that class must
        // extend this one.
        return ViewDataBinding.<OrdersFragmentBinding>inflateInternal(inflater, ru.zennomex.driver.R.layout.fragment_orders_free_and_accepted, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
