/*
 * A tick callback that starts a version ping fetch at most once per update-check interval, keeping
 * the last ping time on the presenter.
 */
package app.lifecycle2

import xj.p0_2

internal class ThrottledTrigger(private val presenter: ActivityLifecycleTracker) : (Long) -> Any {

    override fun invoke(tick: Long): Any = presenter.run {
        // Pings at most once per interval (in seconds)
        val nowSeconds = System.currentTimeMillis() / 1000
        val shouldPing: Boolean
        // With an interval of 60 and a last ping at 1000, a tick at 1059 skips and returns p0_2.a,
        // while a tick at 1060 pings and stores 1060.
        if (nowSeconds - lastVersionPingTime >= updateCheckIntervalSeconds) {
            lastVersionPingTime = nowSeconds
            shouldPing = true
        } else {
            shouldPing = false
        }
        if (shouldPing) versionPingRepository.fetchMessage() else p0_2.a
    }
}
