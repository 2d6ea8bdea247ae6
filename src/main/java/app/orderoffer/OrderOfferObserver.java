/*
 * LiveData observer for OrderOfferActivity, split by kind. Kind 0 reacts to a new OrderOffer by
 * showing OrderOfferFragment in the fragment container under a fixed tag, unless a fragment with
 * that tag is already present. Kind 1 reacts to a TRUE flag by opening the active order, taking
 * its id from the view model's current offer. Failures while the fragment is being shown are
 * logged, not thrown.
 */
package app.orderoffer;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.order.offer.OrderOffer;
import errors.ErrorHandler;
import logging.Logger;
import screen.ScreenName;

import ru.zennomex.driver.R;
import ru.zennomex.driver.screen.order.offer.OrderOfferActivity;
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel;

public final class OrderOfferObserver implements Observer {
    public final int kind;
    public final OrderOfferActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                OrderOfferActivity activity = this.activity;
                OrderOffer offer = (OrderOffer) value;
                Logger.Tree logger = Logger.appLogger;
                logger.log("Show order offer");
                try {
                    // The tag check stops a repeated emission from adding a second fragment; the
                    // fragment already shown keeps its earlier offer.
                    if (activity.getSupportFragmentManager().findFragmentByTag("fragment_tag_order_offer") != null) {
                        logger.log("Order offer fragment is currently showing");
                    } else {
                        // The log message depends on whether the value is an offer or an already
                        // assigned order; the offer's fields go into the params with the order_
                        // prefix.
                        int messageRes = offer.isOffer() ? R.string.log_show_order_offer_dialog
                                : R.string.log_show_order_assigned_dialog;
                        LogParams params = new LogParams();
                        params.putParams("order_", ActionLogger.toLogParams(offer));
                        ActionLogger.logResource(messageRes, params, null, 4);
                        ScreenName screenBelow = activity.screenBelow;
                        // The fragment also receives the activity's screenBelow value.
                        OrderOfferFragment fragment = OrderOfferFragment.newInstance(offer, screenBelow);
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        logger.logInfo("fragment: %s", fragment);
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.replace(R.id.fragmentContainer, fragment, "fragment_tag_order_offer");
                            // commitNow applies the replace synchronously, so the tag lookup for a
                            // later emission already finds this fragment.
                            transaction.commitNow();
                        } catch (Exception e) {
                            // Transaction failures are handled here and never reach the outer
                            // catch.
                            ErrorHandler.handle(e);
                        }
                    }
                } catch (Exception e) {
                    // Any other failure, such as one while building the params or the fragment, is
                    // logged with the offer's fields under the order_offer_ prefix.
                    Logger.appLogger.logFailure(e, "Can't show order offer dialog");
                    LogParams params = new LogParams();
                    params.putError(e);
                    params.putParams("order_offer_", ActionLogger.toLogParams(offer));
                    ActionLogger.logResource(R.string.log_error_show_order_offer_dialog, params, null, 4);
                }
                return;
            }
            default: {
                OrderOfferActivity activity = this.activity;
                Boolean shouldOpen = (Boolean) value;
                if (Boolean.TRUE.equals(shouldOpen)) {
                    OrderOfferViewModel viewModel = activity.viewModel;
                    // The id comes from the view model's current offer, not from the emitted
                    // value; with no offer or no id, nothing opens.
                    OrderOffer offer = viewModel.orderOffer.getValue();
                    if (offer != null) {
                        String orderId = offer.getOrderId();
                        if (orderId != null) {
                            activity.openActiveOrder(orderId);
                        }
                    }
                }
                return;
            }
        }
    }

    public OrderOfferObserver(OrderOfferActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
