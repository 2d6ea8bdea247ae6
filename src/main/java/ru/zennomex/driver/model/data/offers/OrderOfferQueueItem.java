package ru.zennomex.driver.model.data.offers;

import ru.zennomex.driver.api.v1.entity.offer.OrderOffer;

/**
 * An offer waiting in OrderOfferManager's queue under its key (orderKey), with the elapsed-clock time it came in.
 * Items with the same key are equal whatever their time, so markOfferShown's throwaway item removes the queued one.
 */
public final class OrderOfferQueueItem {
    private final String key;
    private final OrderOffer orderOffer;
    private final long receiveTimeMs;

    public OrderOfferQueueItem(String key, OrderOffer orderOffer, long receiveTimeMs) {
        this.key = key;
        this.orderOffer = orderOffer;
        this.receiveTimeMs = receiveTimeMs;
    }

    public OrderOffer getOrderOffer() {
        return orderOffer;
    }

    public long getReceiveTimeMs() {
        return receiveTimeMs;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderOfferQueueItem && key.equals(((OrderOfferQueueItem) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
