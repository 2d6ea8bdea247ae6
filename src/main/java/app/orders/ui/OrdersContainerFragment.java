/*
 * Hosts the orders list as a child fragment inside a pager page and relays events in both
 * directions. onCreateView() reuses the child found in the container, or opens the ORDERS screen
 * there with values read from this fragment's arguments. Page lifecycle calls, floating button
 * clicks and location changes go down to the child when its type supports them. Order clicks and
 * filter changes from the child go up to the parent fragment captured in onAttach(). The back
 * button pops the child back stack before falling back to default handling.
 */
package app.orders.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.fragment.BasePageFragment;
import app.base.fragment.PageSelectionFragment;

import app.main.MainPagerFragment;

import app.orders3.OrderListCallback;
import app.orders3.OrdersMode;
import app.orders3.OrdersRetryListener;
import app.orders3.OrdersView;

import app.orders.screen.DriverOrderState;

import ru.zennomex.driver.R;

import order3.OrderScreen;

import app.driver.support.FragmentNavigator;

import java.util.Objects;

public class OrdersContainerFragment extends PageSelectionFragment implements OrdersView, OrderListCallback {
    /**
     * Set in onCreateView() and cleared in onDestroyView(). Each forwarding method checks its type
     * with instanceof, which is false for null, so calls made while no child exists do nothing.
     */
    public Fragment childFragment;
    /**
     * Set only when the parent fragment implements OrdersView and cleared in onDetach(); order and
     * filter events that arrive while it is null are dropped.
     */
    public OrdersView parentListener;

    @Override
    public void onPageEntered() {
        Fragment fragment = this.childFragment;
        if (fragment instanceof PageSelectionFragment) {
            ((PageSelectionFragment) fragment).onPageEntered();
        }
    }

    @Override
    public void onPageRefresh() {
        Fragment fragment = this.childFragment;
        if (fragment instanceof PageSelectionFragment) {
            ((PageSelectionFragment) fragment).onPageRefresh();
        }
    }

    @Override
    public void onPageLeft() {
        Fragment fragment = this.childFragment;
        if (fragment instanceof PageSelectionFragment) {
            ((PageSelectionFragment) fragment).onPageLeft();
        }
    }

    @Override
    public void onPageReset() {
        Fragment fragment = this.childFragment;
        if (fragment instanceof PageSelectionFragment) {
            ((PageSelectionFragment) fragment).onPageReset();
        }
    }

    @Override
    public void onOrderClick(DriverOrderState order, boolean isAdditionalAddressData) {
        OrdersView ordersView = this.parentListener;
        if (ordersView != null) {
            ordersView.onOrderClick(order, isAdditionalAddressData);
        }
    }

    @Override
    public void onFilterStateChanged(boolean isFilterApplied, boolean isFiltered, boolean isFilteredByPlaces) {
        OrdersView ordersView = this.parentListener;
        if (ordersView != null) {
            ordersView.onFilterStateChanged(isFilterApplied, isFiltered, isFilteredByPlaces);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof OrdersView) {
            this.parentListener = (OrdersView) parentFragment;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when the fragment is not added. With an empty child back stack, the
        // default handling decides. Otherwise the top child entry is popped, and the result
        // reports whether anything was popped.
        if (!isAdded()) {
            return false;
        }
        int childCount = getChildFragmentManager().getBackStackEntryCount();
        t11.a_2.a.i(":: onBackPressed : childCount : %d", Integer.valueOf(childCount));
        if (childCount == 0) {
            return super.onBackPressed();
        }
        return getChildFragmentManager().popBackStackImmediate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_combined, container, false);
        // After recreation the child FragmentManager has already restored the child into this
        // container, so it is reused instead of opening a second copy.
        this.childFragment = getChildFragmentManager().findFragmentById(R.id.layoutOrderCombinedContainerStart);
        t11.a_2.a.i(":: startFragment %s", this.childFragment);
        if (this.childFragment == null && isAdded()) {
            // Defaults apply when there are no arguments or no mode argument: redesign false and
            // PLAIN_ORDERS. The child receives the same values under lowercase keys.
            boolean redesign = false;
            OrdersMode ordersMode = OrdersMode.PLAIN_ORDERS;
            if (getArguments() != null) {
                redesign = getArguments().getBoolean("REDESIGN_ARG", false);
                OrdersMode argumentMode = (OrdersMode) getArguments().getSerializable("ORDERS_TYPE_ARG");
                if (argumentMode != null) {
                    ordersMode = argumentMode;
                }
            }
            FragmentManager childFragmentManager = getChildFragmentManager();
            wk.j_2.e(ordersMode, "ordersType");
            Bundle ordersBundle = new Bundle();
            ordersBundle.putBoolean("redesign_arg", redesign);
            ordersBundle.putSerializable("orders_type_arg", ordersMode);
            this.childFragment = FragmentNavigator.openScreen(childFragmentManager, OrderScreen.ORDERS, R.id.layoutOrderCombinedContainerStart, ordersBundle, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        this.childFragment = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        this.parentListener = null;
        super.onDetach();
    }

    @Override
    public void onFloatingActionButtonClick() {
        // The superclass handles the click first, then a child implementing OrdersRetryListener is
        // asked to retry.
        super.onFloatingActionButtonClick();
        Fragment fragment = this.childFragment;
        if (fragment instanceof OrdersRetryListener) {
            ((OrdersRetryListener) fragment).onRetry();
        }
    }

    @Override
    public boolean isShowFloatingActionButton() {
        return true;
    }

    @Override
    public void onLocationTypeChanged() {
        Fragment fragment = this.childFragment;
        if (fragment instanceof BasePageFragment) {
            ((BasePageFragment) fragment).onLocationTypeChanged();
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean inMultiWindowModeInt) {
        super.onMultiWindowModeChanged(inMultiWindowModeInt);
        t11.a_2.a.i(":: ## isInMultiWindowMode : %b", Boolean.valueOf(inMultiWindowModeInt));
    }

    @Override
    public void onRefresh() {
        Fragment parent = getParentFragment();
        if (parent instanceof MainPagerFragment) {
            Objects.requireNonNull((MainPagerFragment) parent);
        } else if (parent instanceof BasePageFragment) {
            ((BasePageFragment) parent).navigationManager();
        } else {
            super.navigationManager();
        }
        IllegalStateException e = new IllegalStateException("NavigationManager is null. Wrong parent fragment?");
        t11.a_2.a.e(e);
    }
}
