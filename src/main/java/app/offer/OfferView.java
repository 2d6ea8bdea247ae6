/*
 * View side of the offer screen: progress display plus a notice when the offer state changes.
 */
package app.offer;

import app.lifecycle2.ProgressView2;

public interface OfferView extends ProgressView2 {
    void onOfferStateChanged();
}
