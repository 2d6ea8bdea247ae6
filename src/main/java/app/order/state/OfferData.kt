/*
 * Mutable holder for an optional GracefulDegradationApi offer, null until assigned.
 */
package app.order.state

import app.network.api.GracefulDegradationApi

class OfferData {
    var offer: GracefulDegradationApi? = null
}
