/*
 * Serves two steps of the chain built for one captured order. Mode 0 maps any input to the
 * taximeter load for that order's id. Any other mode pairs the order with the OrderTaximeter it
 * receives to form an ActiveOrder, first moving the order to COMPLETED when the taximeter's
 * isClosed holds and the feature flag allows it.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import app.order4.ActiveOrder;
import app.order4.Order;
import app.order4.OrderTaximeter;

import app.order3.OrderStatus2;

public final class OrderPriceMapper implements oj.i_2 {
    public final int mode;
    public final ActiveOrderRepositoryImpl repository;
    public final Order order;

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                // The incoming value is ignored; only the id of the order captured at construction
                // selects the taximeter to load.
                return repository.getOrderTaximeterRepository().loadItem(order.getId());
            default: {
                Order current = order;
                // In this mode obj must be an OrderTaximeter, such as the result of the mode-0
                // load.
                OrderTaximeter taximeter = (OrderTaximeter) obj;
                ActiveOrder activeOrder;
                // When enabled, a completed taximeter marks the order as completed.
                if (repository.getFeatures().getSetBillOrderClosedFixEnabled().value) {
                    if (taximeter.isClosed()) {
                        // copy passes every other field back unchanged, so only the status differs
                        // from the captured order. A change to Order's copy signature must be
                        // mirrored here.
                        current = current.copy(current.getId(), current.getDetails(), current.getPickupInfo(), OrderStatus2.COMPLETED,
                                current.getCollectionAddress(), current.getDestinations(), current.getRider(), current.getAvailableStatuses(),
                                current.getAvailableRejectReasons(), current.getPickUpTaximeter(), current.isSupportChatAvailable(),
                                current.getDeliveryDetails(), current.isFreightContractAvailable(), current.getRideBooster());
                    }
                    // Both branches build the ActiveOrder the same way; they differ only in
                    // whether current can have been replaced by the COMPLETED copy.
                    activeOrder = new ActiveOrder(current, taximeter);
                } else {
                    activeOrder = new ActiveOrder(current, taximeter);
                }
                return activeOrder;
            }
        }
    }

    public OrderPriceMapper(ActiveOrderRepositoryImpl repository, Order order, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.order = order;
    }
}
