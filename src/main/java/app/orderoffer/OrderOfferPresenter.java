/*
 * Presenter contract driven by BaseOrderOfferFragment, which attaches it, sets the offer, restores
 * state, forwards resumes and reports destruction before detaching.
 */
package app.orderoffer;

import app.lifecycle2.MvpPresenter;
import app.order.offer.OrderOffer;

import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason;

public interface OrderOfferPresenter extends MvpPresenter<OrderOfferView> {
    void onViewDestroyed(boolean changingConfigurations);

    void setOrderOffer(OrderOffer<?> orderOffer);

    void restoreState(boolean restored);

    void cancelOffer(OrderCancelReason reason);

    void onOfferAccepted();

    void onReadyToShow();

    void onTimerExpired();

    void onResume();
}
