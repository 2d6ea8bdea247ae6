/*
 * LiveData observer that OrdersFragment uses in two ways, chosen by kind. Kind 0 turns each
 * OrdersListState into the fragment's visible sections and then updates the banner. These sections
 * are the progress or swipe indicators for loading, an error view whose text and button differ per
 * error state, or one of the empty-state sections. Any other kind receives an Order and opens an
 * OrderDetailFragment for it as a dialog, carrying the order in its arguments. Views are read from
 * the fragment's fields, and when one is null that step is skipped.
 */
package app.orders3;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.order2.OrderDetailFragment;

import args.ArgsBuilder;

import app.bottomsheet.ui.DialogHelper;

import logging.Logger2;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.wilhelm.design.system.component.ErrorView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class OrdersStateObserver implements Observer {
    public final int kind;
    public final OrdersFragment owner;

    public OrdersStateObserver(OrdersFragment ordersFragment, int i) {
        this.kind = i;
        this.owner = ordersFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Stays null unless the order branch finds an activity, so showDialogIfAbsent can receive
        // a null manager.
        FragmentManager fragmentManager = null;
        switch (i) {
            case 0:
                OrdersFragment ordersFragment = this.owner;
                OrdersListState ordersListState = (OrdersListState) obj;
                int i2 = OrdersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ordersFragment, "this$0");
                // A null state returns early, so neither the sections nor the banner change.
                if (ordersListState == null) {
                    return;
                }
                // LOADING and REFRESH only switch on their indicator and leave the sections as
                // they were. Every other listed state sets all five section flags, in the order
                // error, empty with filters, empty, empty hot, hot robot disabled. The banner is updated after
                // every non-null state.
                switch (ordersListState) {
                    case LOADING:
                        ViewGroup viewGroup = ordersFragment.ordersProgressLayout;
                        // The progress layout is only made visible here; this observer never sets
                        // it back to hidden.
                        if (viewGroup == null) {
                            break;
                        }
                        viewGroup.setVisibility(0);
                        break;
                    case REFRESH:
                        SwipeRefreshLayout swipeRefreshLayout = ordersFragment.swipeRefreshLayout;
                        // Likewise only turned on; nothing in this observer calls
                        // setRefreshing(false).
                        if (swipeRefreshLayout == null) {
                            break;
                        }
                        swipeRefreshLayout.setRefreshing(true);
                        break;
                    case ERROR:
                    case PERMISSION_ERROR:
                    case ERROR_BACKEND_DEGRADATION:
                        // The first flag turns on the error section for all three error states.
                        // The inner switch then only picks the texts and the button handler.
                        ordersFragment.updateSectionsVisibility(true, false, false, false, false);
                        switch (ordersListState) {
                            case ERROR:
                                ErrorView errorView = ordersFragment.errorView;
                                if (errorView != null) {
                                    // ErrorResources gets null as its first argument, then the
                                    // generic loading error message and the retry label. The
                                    // button refreshes through ErrorClickListener kind 1.
                                    errorView.setResources(new ErrorView.ErrorResources(null, R.string.orders_loading_error, R.string.orders_loading_error_btn));
                                }
                                ErrorView errorView2 = ordersFragment.errorView;
                                if (errorView2 == null) {
                                    break;
                                }
                                errorView2.setOnButtonClickListener(new ErrorClickListener(ordersFragment, 1));
                                break;
                            case PERMISSION_ERROR:
                                ErrorView errorView5 = ordersFragment.errorView;
                                if (errorView5 != null) {
                                    // Same button label as the generic error but the permission
                                    // message. RetryClickListener kind 1 also calls onRefresh, so
                                    // the button behaves the same.
                                    errorView5.setResources(new ErrorView.ErrorResources(null, R.string.orders_loading_permission_error, R.string.orders_loading_error_btn));
                                }
                                ErrorView errorView6 = ordersFragment.errorView;
                                if (errorView6 == null) {
                                    break;
                                }
                                errorView6.setOnButtonClickListener(new RetryClickListener(ordersFragment, 1));
                                break;
                            case ERROR_BACKEND_DEGRADATION:
                                ErrorView errorView3 = ordersFragment.errorView;
                                if (errorView3 != null) {
                                    ErrorView.ErrorResources none = ErrorView.ErrorResources.NONE;
                                    ErrorView.ErrorResources none2 = ErrorView.ErrorResources.NONE;
                                    // Backend degradation shows the BACKEND preset instead of explicit
                                    // strings. Their button dismisses the order through
                                    // ErrorClickListener kind 2 rather than refreshing.
                                    errorView3.setResources(ErrorView.ErrorResources.BACKEND);
                                }
                                ErrorView errorView4 = ordersFragment.errorView;
                                if (errorView4 == null) {
                                    break;
                                }
                                errorView4.setOnButtonClickListener(new ErrorClickListener(ordersFragment, 2));
                                break;
                            default:
                                // The outer case admits only the three states above, so this
                                // branch logs instead of throwing if the two lists ever disagree.
                                Logger2.INSTANCE.e(new UnsupportedOperationException(ordersListState + " is not error state"));
                                break;
                        }
                        break;
                    // Each empty case sets exactly one of the last four flags, clearing the error
                    // section and the other three.
                    case NO_ORDERS_BY_FILTERS:
                        ordersFragment.updateSectionsVisibility(false, true, false, false, false);
                        break;
                    case NO_ORDERS:
                        ordersFragment.updateSectionsVisibility(false, false, true, false, false);
                        break;
                    case NO_HOT_ORDERS:
                        ordersFragment.updateSectionsVisibility(false, false, false, true, false);
                        break;
                    case HOT_ORDERS_ROBOT_DISABLED:
                        ordersFragment.updateSectionsVisibility(false, false, false, false, true);
                        break;
                    // ORDERS_LOADED clears all five flags, leaving only the list visible.
                    case ORDERS_LOADED:
                        ordersFragment.updateSectionsVisibility(false, false, false, false, false);
                        break;
                    // Any other state changes no section, yet the banner below is still updated.
                    default:
                        break;
                }
                ordersFragment.updateBannerState();
                return;
            default:
                // Order branch: builds a fresh detail fragment for every emitted order.
                Fragment fragment = this.owner;
                Order order = (Order) obj;
                int i3 = OrdersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null order throws here before any dialog is built.
                Intrinsics.checkNotNullExpressionValue(order, "it");
                OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
                // The detail fragment finds the order in its arguments under the key "ARG_ORDER".
                orderDetailFragment.setArguments(ArgsBuilder.bundleOf(new Pair<>("ARG_ORDER", order)));
                // The activity is read twice. If it is null, null is passed both as the activity
                // and, through the unset fragmentManager, as the manager.
                FragmentActivity activity = fragment.getActivity();
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    fragmentManager = activity2.getSupportFragmentManager();
                }
                // The dialog goes into android.R.id.content under the tag "order_detail".
                DialogHelper.showDialogIfAbsent(orderDetailFragment, activity, fragmentManager, android.R.id.content, "order_detail");
                return;
        }
    }
}
