/*
 * Adapts a BannerHost to ActiveStatsSource: the pending count comes from count() and the active
 * count from getCurrentIndex().
 */
package app.device3

import app.device.contracts.ActiveStatsSource
import driver.session.BannerHost

class ActiveStatsAdapter(private val source: BannerHost) : ActiveStatsSource {
    override fun getPendingCount(): Int = source.count()

    override fun getActiveCount(): Int = source.getCurrentIndex()
}
