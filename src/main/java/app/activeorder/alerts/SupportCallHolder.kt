/*
 * Holds the ActiveOrderView that support actions attach to an activity.
 */
package app.activeorder.alerts

import app.activeorder.ActiveOrderView

class SupportCallHolder(val supportPresenter: ActiveOrderView)
