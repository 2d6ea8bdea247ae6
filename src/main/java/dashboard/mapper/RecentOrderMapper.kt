package dashboard.mapper

import analytics4.Tracker
import app.features4.FeatureFlags

class RecentOrderMapper(
    val features: FeatureFlags,
    val analytics: Tracker
) {
    /**
     * Counters must be assigned before the first read, or access throws.
     */
    internal class CountersHolder {
        lateinit var counters: Counters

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
