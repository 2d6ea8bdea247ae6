/*
 * LiveData observer whose behaviour is set by the overloaded constructor that builds it. Each
 * constructor stores its target and a code from 0 to 8. onChanged casts both target and value to
 * the types that code expects, so a mismatch throws ClassCastException. The cases resolve
 * navigation on a NavigatorViewModel, close activities, feed a filter adapter, finish an order
 * offer, close a bottom sheet, format time-to-destination and show a blocking status. Code 8
 * forwards non-null values to a Kotlin function. A required view or field that is still null
 * raises an uninitialized-property exception instead of being skipped.
 */
package app.ui.observers;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.OrderItemBinding;
import kotlin.jvm.functions.Function1;
import app.orderfilter.OrdersFiltersFragment;
import app.orderoffer.OrderOfferFragment;
import app.order2.OrderDetailFragment;
import app.order.binders.OrderViewHolder;
import app.order4.Order;
import app.statusinfo2.StatusInfoTopErrorFragment;
import app.ui3.ChatNotificationsViewModel.ChatNotificationState;
import app.wilhelm.navigation.ActiveOrderNavigator;
import app.ui.binding2.BindingListAdapter;
import blocking.TaxiHouse;
import navigator.NavigatorApp;
import prirovio.PriroVio;

import descriptions.ShortDescription;
import descriptions.ShortDescriptionType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import java.util.List;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.GeoPoint;
import ru.zennomex.driver.screen.order.accepted.client_tracking_coordinates.DriveUpToClientActivity;
import ru.zennomex.driver.screen.order.changes.OrderChangesActivity;
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

/**
 * App UI observers
 * Инкапсулируют в себе логику обработки изменений UI
 */
public final class UiEventObserver implements Observer {
    public final int type;
    public final Object target;

    @SuppressWarnings({"unchecked"})
    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                NavigatorViewModel viewModel = (NavigatorViewModel) this.target;
                NavigatorApp navigator = (NavigatorApp) value;

                // unit records whether a target was dispatched. The checks go route, then
                // destination point, then taxi houses, and stop at the first one found.
                Unit unit = null;

                Order route = viewModel.getRoute();
                if (route != null) {
                    // For example, with a route present, only route navigation runs, even if a
                    // destination point is also set.
                    viewModel.dispatchNavigationOption(viewModel.getNavigatorChain().resolve(route, navigator), route, navigator);
                    unit = Unit.INSTANCE;

                }
                if (unit == null) {
                    // Reached only without a route; with a route null and a point set, point
                    // navigation runs and the taxi-house branch is skipped.
                    GeoPoint destinationPoint = viewModel.getDestinationPoint();
                    if (destinationPoint != null) {
                        viewModel.dispatchPointNavigation(viewModel.getNavigatorChain().resolve(destinationPoint, navigator), destinationPoint, navigator);
                        unit = Unit.INSTANCE;
                    }
                }
                // The last fallback needs a non-empty taxi-house list; if all three sources are
                // absent or empty, nothing is dispatched.
                if (unit == null && (!viewModel.getPriroVio().isEmpty())) {
                    List<TaxiHouse> list = viewModel.getPriroVio();

                    viewModel.dispatchTaxiHouseNavigation(viewModel.getNavigatorChain().resolve(new PriroVio(list), navigator), viewModel.getPriroVio(), navigator);
                }
                return;
            case 1:
                DriveUpToClientActivity driveUpActivity = (DriveUpToClientActivity) this.target;
                ChatNotificationState state = (ChatNotificationState) value;
                int driveUpFlags = DriveUpToClientActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(driveUpActivity, "this$0");
                View view = driveUpActivity.progressLayout;
                if (view != null) {
                    // The progress layout is visible only in ReadyState and is hidden for every
                    // other state, including null.
                    view.setVisibility(!Intrinsics.areEqual(state, ChatNotificationState.ReadyState.INSTANCE) ? View.GONE : View.VISIBLE);
                    // Only FinishedState ends the activity; showActiveOrderScreen decides whether
                    // the active-order screen opens before finishing.
                    if (state instanceof ChatNotificationState.FinishedState) {
                        if (((ChatNotificationState.FinishedState) state).getShowActiveOrderScreen()) {
                            ActiveOrderNavigator activeOrderNavigator = driveUpActivity.navigator;
                            if (activeOrderNavigator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("toActiveOrderScreenRouter");
                                throw null;
                            }
                            String orderId = driveUpActivity.getOrderId();
                            // A missing order id throws before navigation, so the activity is not
                            // finished on this path.
                            if (orderId == null) {
                                throw new IllegalArgumentException("Required value was null.".toString());
                            }
                            activeOrderNavigator.startActiveOrderActivity(driveUpActivity, orderId, null);
                            driveUpActivity.finishAndRemoveTask();
                        } else {
                            driveUpActivity.finishAndRemoveTask();
                        }
                    }
                } else {
                    // A missing progressLayout throws for every state, even ones that would not
                    // change it.
                    Intrinsics.throwUninitializedPropertyAccessException("progressLayout");
                    throw null;
                }
                return;
            case 2:
                OrderChangesActivity changesActivity = (OrderChangesActivity) this.target;
                Unit changesEvent = (Unit) value;
                int changesFlags = OrderChangesActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(changesActivity, "this$0");
                // Any emission closes the activity; the Unit value carries nothing.
                changesActivity.finishAndRemoveTask();
                return;
            case 3:
                OrdersFiltersFragment filtersFragment = (OrdersFiltersFragment) this.target;
                List items = (List) value;
                int defaultPosition = OrdersFiltersFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(filtersFragment, "this$0");
                // A null list is ignored, while a non-null list with no adapter throws.
                if (items != null) {
                    BindingListAdapter bindingListAdapter = filtersFragment.adapter;
                    if (bindingListAdapter != null) {
                        bindingListAdapter.submitList(items);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            case 4:
                OrderOfferFragment offerFragment = (OrderOfferFragment) this.target;
                Boolean shouldFinishScreen = (Boolean) value;
                int initialOffset = OrderOfferFragment.INITIAL_OFFSET;
                Intrinsics.checkNotNullParameter(offerFragment, "this$0");
                // Only Boolean.TRUE acts; FALSE and null leave the screen unchanged.
                if (Intrinsics.areEqual(shouldFinishScreen, Boolean.TRUE)) {
                    OrderOfferViewModel orderOfferViewModel = offerFragment.orderOfferViewModel;
                    if (orderOfferViewModel != null) {
                        Logger2.appLogger.log(Intrinsics.stringPlus("isOrderAlreadyOpened: ", orderOfferViewModel.getOrderAlreadyOpened()));
                        // An already opened order finishes the screen directly; otherwise the
                        // screen goes to orderOpenedEvent.
                        if (orderOfferViewModel.getOrderAlreadyOpened()) {
                            orderOfferViewModel.getScreenState().setValue(OrderOfferViewModel.ScreenState.FINISHED);
                        } else {
                            orderOfferViewModel.orderOpenedEvent.k(Boolean.TRUE);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("orderOfferViewModel");
                        throw null;
                    }
                }
                return;
            case 5:
                OrderDetailFragment detailFragment = (OrderDetailFragment) this.target;
                Unit closeEvent = (Unit) value;
                int defaultValue = OrderDetailFragment.defaultValue;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                // Any emission closes the bottom sheet; the Unit value is ignored.
                detailFragment.closeBottomSheet();
                return;
            case 6:
                OrderViewHolder viewHolder = (OrderViewHolder) this.target;
                Integer num = (Integer) value;
                int viewType = OrderViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                TextView textView = ((OrderItemBinding) viewHolder.getBinding()).timeToDestination;
                String str = null;
                // A null duration shows the str_as_directed text instead of a time.
                if (num == null) {
                    str = viewHolder.itemView.getContext().getString(R.string.str_as_directed);
                } else {
                    View itemView = viewHolder.itemView;
                    Resources resources = itemView.getResources();
                    int intValue = num.intValue();

                    // Splits minutes into hours and remainder with integer division. For example,
                    // 135 gives 2 and 15 and uses the hour-minute template, 45 gives 0 hours and
                    // uses the minute template, and 120 gives 0 minutes and uses the hour
                    // template.
                    int hours = intValue / 60;
                    int minutes = intValue % 60;
                    str = hours == 0 ? resources.getString(R.string.str_minute_short_template, Integer.valueOf(minutes)) : minutes == 0 ? resources.getString(R.string.str_hour_short_template, Integer.valueOf(hours)) : resources.getString(R.string.str_hour_minute_template, Integer.valueOf(hours), Integer.valueOf(minutes));
                }
                textView.setText(str);
                return;
            case 7:
                StatusInfoTopErrorFragment errorFragment = (StatusInfoTopErrorFragment) this.target;
                ShortDescription shortDescription = (ShortDescription) value;
                StatusInfoTopErrorFragment.Companion companion = StatusInfoTopErrorFragment.Companion;
                Intrinsics.checkNotNullParameter(errorFragment, "this$0");
                // A non-null description shows text, icon and layout, skipping any view that is
                // null on its own; a null description hides the layout.
                boolean hasDescription = true;
                if (shortDescription != null) {
                    TextView blockingTextView = errorFragment.blockingTextView;
                    if (blockingTextView != null) {
                        blockingTextView.setVisibility(View.VISIBLE);
                        blockingTextView.setText(shortDescription.text);
                    }
                    ImageView imageView = errorFragment.blockingIconView;
                    if (imageView != null) {
                        ShortDescriptionType descriptionType = shortDescription.type;
                        int iconRes;
                        // WARNING and BLOCKED map to icons. Any other type throws
                        // NoWhenBranchMatchedException, and a null type makes the enum switch
                        // throw NullPointerException.
                        switch (descriptionType) {
                            case WARNING:
                                iconRes = R.drawable.wilhelm_attention;
                                break;
                            case BLOCKED:
                                iconRes = R.drawable.wilhelm_ban;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        imageView.setImageResource(iconRes);
                    }
                    View blockingLayout = errorFragment.blockingLayoutView;
                    if (blockingLayout != null) {
                        blockingLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    hasDescription = false;
                }
                if (!hasDescription) {
                    View hiddenLayout = errorFragment.blockingLayoutView;
                    if (hiddenLayout != null) {
                        hiddenLayout.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                // Handles code 8 and any other code without its own case: null values are dropped
                // and non-null ones are passed to the function.
                Function1 observer = (Function1) this.target;
                Intrinsics.checkNotNullParameter(observer, "$observer");
                if (value != null) {
                    observer.invoke(value);
                    return;
                }
                return;
        }
    }

    public UiEventObserver(OrderOfferFragment orderOfferFragment) {
        this.type = 4;
        this.target = orderOfferFragment;
    }

    public UiEventObserver(OrderDetailFragment orderDetailFragment) {
        this.type = 5;
        this.target = orderDetailFragment;
    }

    public UiEventObserver(NavigatorViewModel navigatorViewModel) {
        this.type = 0;
        this.target = navigatorViewModel;
    }

    public UiEventObserver(StatusInfoTopErrorFragment statusInfoTopErrorFragment) {
        this.type = 7;
        this.target = statusInfoTopErrorFragment;
    }

    public UiEventObserver(OrderViewHolder orderViewHolder) {
        this.type = 6;
        this.target = orderViewHolder;
    }

    public UiEventObserver(DriveUpToClientActivity driveUpToClientActivity) {
        this.type = 1;
        this.target = driveUpToClientActivity;
    }

    public UiEventObserver(OrderChangesActivity orderChangesActivity) {
        this.type = 2;
        this.target = orderChangesActivity;
    }

    /**
     * Code 8 has no case label, so it always reaches the default branch.
     */
    public UiEventObserver(Function1 function1) {
        this.type = 8;
        this.target = function1;
    }

    public UiEventObserver(OrdersFiltersFragment ordersFiltersFragment) {
        this.type = 3;
        this.target = ordersFiltersFragment;
    }
}
