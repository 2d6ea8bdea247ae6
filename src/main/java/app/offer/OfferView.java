package app.offer;

import mvp.ProgressView;

/**
 * Progress view that is also told when the offer state changes.
 */
public interface OfferView extends ProgressView {
    void onOfferStateChanged();
}
