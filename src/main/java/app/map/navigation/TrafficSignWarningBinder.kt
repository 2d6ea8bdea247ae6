package app.map.navigation

import app.model2.TrafficSignWarningData

class TrafficSignWarningBinder(value: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(1, value, NavigationControlsFragment::class.java, "updateTrafficSignWarningView", "updateTrafficSignWarningView(Lru/zennomex/driver/wilhelm/design/system/component/model/TrafficSignWarningData;)V", 0),
    (TrafficSignWarningData) -> Unit {
    /**
     * The receiver must be a NavigationControlsFragment, or this cast throws.
     */
    override fun invoke(data: TrafficSignWarningData) {
        (receiver as NavigationControlsFragment).trafficSignWarningView.setData(data)
    }
}
