/*
 * Presenter contract for the offer screen, bound to OfferView.
 */
package app.offer;

import app.lifecycle2.MvpPresenter;

public interface OfferContract extends MvpPresenter<OfferView> {
}
