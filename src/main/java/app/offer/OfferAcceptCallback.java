/*
 * Callback tied to an OfferPresenter. kind 0 treats the value as accept-offer data and records the
 * acceptance; any other kind logs the value as a Throwable with apiError false.
 */
package app.offer;

import ru.zennomex.driver.api.data.register.AcceptOfferData;

public final class OfferAcceptCallback implements oj.f_2 {
    public final OfferPresenter presenter;
    public final int kind;

    @Override
    public final void d(Object value) {
        switch (kind) {
            case 0:
                AcceptOfferData acceptOfferData = (AcceptOfferData) value;
                presenter.analytics.trackAccepted();
                return;
            default:
                Throwable th = (Throwable) value;
                presenter.logError(th, false);
                return;
        }
    }

    public OfferAcceptCallback(OfferPresenter offerPresenter, int i) {
        this.kind = i;
        this.presenter = offerPresenter;
    }
}
