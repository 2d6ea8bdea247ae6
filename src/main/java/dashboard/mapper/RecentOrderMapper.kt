package dashboard.mapper

import analytics4.Tracker
import app.features4.FeatureFlags

class RecentOrderMapper(
    val features: FeatureFlags,
    val analytics: Tracker
) {
    /**
     * Counters stay null until the first order with a reason assigns them.
     */
    internal class CountersHolder {
        @JvmField var counters: Counters? = null

        /**
         * Every counter starts at zero unless given in the constructor.
         */
        class Counters(
            @JvmField var firstCount: Int = 0,
            @JvmField var secondCount: Int = 0,
            @JvmField var thirdCount: Int = 0,
            @JvmField var fourthCount: Int = 0
        )
    }
}
