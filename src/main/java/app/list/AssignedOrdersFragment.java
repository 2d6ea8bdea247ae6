/*
 * Screen that lists the driver's assigned orders. onAttach builds an OrdersPresenter from the
 * application's DriverAppComponent before calling super, onActivityCreated attaches this view to
 * the presenter, and onStart and onStop forward to it. The presenter then drives the view methods:
 * orders, progress, refresh, empty list and loading error. View references live from onViewCreated
 * until onDestroyView, and each view method null-checks them, so calls arriving with no view do
 * nothing. Whenever the empty or error placeholder changes, and on every scroll, the optional
 * eventListener gets a state callback.
 */
package app.list;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import analytics4.Tracker;

import activeorder.data.ActiveOrderHolder;

import app.orders3.OrdersView;
import app.mapping.OrderBriefMapper;

import app.order.view.OrderBriefViewModel;

import app.orders.screen.DriverOrderState;

import app.request.OrderRepository;

import app.MainApplication;

import app.decor.SpacingItemDecoration;

import app.features4.FeatureFlags;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import map.widget.ClickDispatcher2;
import map.widget.ClickRouter;

import app.sheet2.DeviceQualifiers;
import app.sheet2.ViewExtensionsKt;

import app.di11.DriverAppComponent;

import routes.NavigationCommand;

import navigation.Router;

import ru.zennomex.driver.R;

import schedulers.SchedulerProvider;

import app.location3.LocationTracker;

import driver.session.OrderOfferManager;

import app.window.Toast2;

import app.lifecycle2.BaseFragment;
import app.lifecycle2.BasePresenter;

public class AssignedOrdersFragment extends BaseFragment implements AssignedOrdersView, SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_FLAGS;
    public SpacingAdapter adapter;
    public View emptyListView;
    public OrdersView eventListener;
    public View loadingErrorView;
    public LinearLayoutManager layoutManager;
    public OrdersConsumer2 ordersAdapter;
    public View progressView;
    public AssignedOrdersPresenter presenter;
    public RecyclerView recyclerView;
    public Router router;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Tracker tracker;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Reports to eventListener ACCEPTED, plus whether a placeholder is showing. The flag is true
     * when the empty-list view or the loading-error view is VISIBLE (0). For example, after
     * showEmptyList it sends (ACCEPTED, true).
     */
    public final void notifyOrdersState() {
        if (this.eventListener != null) {
            DriverOrderState driverOrderState = DriverOrderState.ACCEPTED;
            View view = this.emptyListView;
            boolean z = false;
            // The right side reassigns view to loadingErrorView only when the empty view is absent
            // or not visible, so either visible placeholder sets the flag.
            if ((view != null && view.getVisibility() == 0) || ((view = this.loadingErrorView) != null && view.getVisibility() == 0)) {
                z = true;
            }
            this.eventListener.onOrderClick(driverOrderState, z);
        }
    }

    @Override
    public void hideEmptyList() {
        // 8 is View.GONE. Each show or hide of a placeholder ends with notifyOrdersState, so the
        // listener always sees the current placeholder state.
        View view = this.emptyListView;
        if (view != null) {
            view.setVisibility(8);
        }
        notifyOrdersState();
    }

    @Override
    public void hideLoadingError() {
        View view = this.loadingErrorView;
        if (view != null) {
            view.setVisibility(8);
        }
        notifyOrdersState();
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach, so the presenter, tracker and router are set
        // before any later lifecycle step uses them. The cast assumes the application is
        // MainApplication with a DriverAppComponent.
        DriverAppComponent driverAppComponent = (DriverAppComponent) ((MainApplication) context.getApplicationContext()).getAppComponent();
        Tracker tracker = driverAppComponent.parentComponent.getTracker();
        // Each parent-component getter is null-checked here, so a missing binding fails at attach
        // with this message.
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        SchedulerProvider schedulerProvider = driverAppComponent.parentComponent.getSchedulerProvider();
        Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
        OrderRepository orderRepository = driverAppComponent.orderRepositoryProvider.get();
        LocationTracker locationTracker = driverAppComponent.locationTrackerProvider.get();
        OrderOfferManager orderOfferManager = driverAppComponent.orderOfferManagerProvider.get();
        OrderBriefMapper orderBriefMapper = new OrderBriefMapper();
        ActiveOrderHolder activeOrderHolder = new ActiveOrderHolder(driverAppComponent.activeOrderRepository(), 0);
        Context appContext = driverAppComponent.parentComponent.getAppContext();
        Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable component method");
        Gson gson = driverAppComponent.parentComponent.getGson();
        Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
        FeatureFlags featureFlags = driverAppComponent.parentComponent.getFeatureFlags();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        // The presenter is built directly rather than through a provider. responseManager is set
        // after construction and before the presenter is attached in onActivityCreated.
        OrdersPresenter ordersPresenter = new OrdersPresenter(tracker, schedulerProvider, orderRepository, locationTracker, orderOfferManager, orderBriefMapper, activeOrderHolder, appContext, gson, featureFlags);
        ordersPresenter.responseManager = driverAppComponent.responseManager();
        this.presenter = ordersPresenter;
        Tracker screenTracker = driverAppComponent.parentComponent.getTracker();
        Objects.requireNonNull(screenTracker, "Cannot return null from a non-@Nullable component method");
        this.tracker = screenTracker;
        this.router = driverAppComponent.ordersRouter;
        // The returned flags are discarded; the call only enforces that the component returns
        // non-null.
        Objects.requireNonNull(driverAppComponent.parentComponent.getFeatureFlags(), "Cannot return null from a non-@Nullable component method");
        super.onAttach(context);
    }

    @Override
    public void openOrder(OrderBriefViewModel order) {
        // Without a context, the code reports a NullPointerException instead of navigating, and
        // the order is not opened.
        if (getContext() == null) {
            t11.a_2.a.u(new NullPointerException("Context is null"));
        } else {
            // Navigation identifies the order by the id hash of the wrapped order.
            this.router.navigate(new NavigationCommand.OrderSelected(order.getOrder().getIdHash()));
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void showEmptyList() {
        View view = this.emptyListView;
        if (view != null) {
            view.setVisibility(0);
        }
        notifyOrdersState();
    }

    @Override
    public void showLoadingError() {
        View view = this.loadingErrorView;
        if (view != null) {
            view.setVisibility(0);
        }
        notifyOrdersState();
    }

    @Override
    public void showOrders(List<OrderBriefViewModel> orders) {
        // adapter is set in onViewCreated and cleared in onDestroyView; it is skipped while there is no view.
        if (this.adapter != null) {
            this.adapter.submitList(orders);
        }
        // ordersAdapter, when set, gets the raw orders. The code unwraps each view model into a
        // new list sized to the input, keeping the same order.
        if (this.ordersAdapter != null) {
            ArrayList arrayList = new ArrayList(orders.size());
            for (OrderBriefViewModel viewModel : orders) {
                arrayList.add(viewModel.getOrder());
            }
            this.ordersAdapter.showOrders(arrayList);
        }
    }

    /**
     * On every scroll, reports three flags to eventListener: whether the list can scroll up,
     * whether it can scroll down, and whether the first item is not fully visible. At the top of a
     * scrollable list, this gives (false, true, false).
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (AssignedOrdersFragment.this.eventListener != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                boolean z = true;
                // The third flag is false when there is no layout manager or the first item is fully
                // visible (the list is at its top).
                if (layoutManager == null || layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    z = false;
                }
                AssignedOrdersFragment.this.eventListener.onFilterStateChanged(ViewExtensionsKt.canScrollUp(recyclerView), ViewExtensionsKt.canScrollDown(recyclerView), z);
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The presenter must already exist from onAttach. Attaching here, after the activity
        // exists, lets the presenter call view methods.
        super.onActivityCreated(savedInstanceState);
        ((BasePresenter) this.presenter).attachView(this);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // When a reinflate is needed, the root's children are replaced with a freshly inflated
        // layout. onViewCreated then reruns with no saved state, so every view field, the adapter
        // and the listeners are rebound to the new views.
        if (DeviceQualifiers.shouldReinflate(getActivity())) {
            LayoutInflater layoutInflaterFrom = LayoutInflater.from(getActivity());
            ViewGroup viewGroup = (ViewGroup) getView();
            if (viewGroup != null) {
                viewGroup.removeAllViewsInLayout();
                View newView = onCreateView(layoutInflaterFrom, viewGroup, null);
                viewGroup.addView(newView);
                onViewCreated(newView, null);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaching here, paired with the attach in onActivityCreated, stops the presenter from
        // calling back into a destroyed fragment.
        AssignedOrdersPresenter assignedOrdersPresenter = this.presenter;
        if (assignedOrdersPresenter != null) {
            ((BasePresenter) assignedOrdersPresenter).detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // The adapter is removed from the RecyclerView before super, and then the view fields
            // are cleared. Later presenter callbacks then hit the null checks instead of the old
            // views.
            recyclerView.setAdapter(null);
        }
        super.onDestroyView();
        this.swipeRefreshLayout = null;
        this.progressView = null;
        this.layoutManager = null;
        this.emptyListView = null;
        this.loadingErrorView = null;
        this.recyclerView = null;
        this.adapter = null;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through OrdersPresenter.loadOrders. The cast assumes the
        // presenter built in onAttach.
        AssignedOrdersPresenter assignedOrdersPresenter = this.presenter;
        if (assignedOrdersPresenter != null) {
            ((OrdersPresenter) assignedOrdersPresenter).loadOrders();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((OrdersPresenter) this.presenter).onStart();
        // The tracker from onAttach is used without a null check, so onStart relies on injection
        // having run.
        this.tracker.getHub().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops presenter work while the screen is not visible, mirroring onStart.
        AssignedOrdersPresenter assignedOrdersPresenter = this.presenter;
        if (assignedOrdersPresenter != null) {
            ((BasePresenter) assignedOrdersPresenter).onStop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.orders_assigned, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        Bundle arguments = getArguments();
        // The toolbar is shown, with a navigation click handler, unless the arguments set
        // ARG_IS_SHOW_TOOLBAR to false. Missing arguments count as shown. Otherwise the toolbar is
        // GONE.
        if (arguments == null ? true : arguments.getBoolean("ARG_IS_SHOW_TOOLBAR", true)) {
            toolbar.setNavigationOnClickListener(new ClickRouter(this));
        } else {
            toolbar.setVisibility(8);
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayoutAssignedOrders);
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_progress_bar);
        this.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.pull_to_refresh_background);
        Context context = view.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        this.layoutManager = linearLayoutManager;
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Missing arguments or ARG_REDESIGN false passes true to SpacingAdapter. ARG_REDESIGN true
        // passes false.
        boolean z = getArguments() != null ? getArguments().getBoolean("ARG_REDESIGN", false) : false;
        AssignedOrdersPresenter assignedOrdersPresenter = this.presenter;
        // Throws if onAttach has not set the presenter, because the click listener needs it.
        Objects.requireNonNull(assignedOrdersPresenter);
        this.adapter = new SpacingAdapter(new OrderClickListener(assignedOrdersPresenter), !z);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewAssignedOrders);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Both spacing values are a quarter of the material padding, and the adapter's spacing
        // callback is passed along with them.
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dim_material_padding_quarter), getResources().getDimensionPixelSize(R.dimen.dim_material_padding_quarter), this.adapter.getSpacingCallback()));
        this.recyclerView.addOnScrollListener(this.scrollListener);
        this.progressView = view.findViewById(R.id.layoutProgressAssignedOrders);
        this.loadingErrorView = view.findViewById(R.id.viewOrderLoadingError);
        this.emptyListView = view.findViewById(R.id.viewOrderEmptyList);
        Button button = (Button) view.findViewById(R.id.loadingErrorLayoutReloadButton);
        // The reload button is optional in the layout, so its listener is only attached when the
        // button exists.
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher2(this));
        }
    }

    @Override
    public void showMessage(String message) {
        // requireContext throws IllegalStateException if the fragment is not attached when a
        // message arrives.
        Toast2.makeText(requireContext(), message, 0).toast.show();
    }

    @Override
    public void showProgress(boolean isProgress) {
        View view = this.progressView;
        if (view != null) {
            // Shows the progress layout as VISIBLE (0) or GONE (8). Without a view, the call does
            // nothing.
            view.setVisibility(isProgress ? 0 : 8);
        }
    }
}
