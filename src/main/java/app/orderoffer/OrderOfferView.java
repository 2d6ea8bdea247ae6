package app.orderoffer;

import app.lifecycle2.ProgressView2;

import ru.zennomex.driver.screen.order.offer.OrderOfferResult;

/**
 * Calls the presenter makes on the offer screen. onTimerTick takes milliseconds.
 */
public interface OrderOfferView extends ProgressView2 {
    void closeOffer();

    void finishOffer();

    long getOfferTimeMillis();

    void onOfferRejected(OrderOfferResult result);

    void onTimerFinished();

    void runSafely(Runnable action);

    void showErrorMessage(String errorMsg);

    void showInternetProblem();

    void onTimerTick(int millis);
}
