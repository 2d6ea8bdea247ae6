/*
 * Holds a Tracker for payment events; declares no methods of its own.
 */
package app.analytics.tracking

import analytics4.Tracker

class PaymentAnalytics (
    @JvmField val analytics: Tracker
) {

}
