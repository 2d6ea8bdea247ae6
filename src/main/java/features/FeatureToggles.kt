package features

/**
 * The app's feature switches; the application holds one from its graph. isEnabled is the switch
 * that picks the special reject reasons' ids; it is off unless the graph builds it on.
 */
class FeatureToggles(private val enabled: Boolean = false) {
    fun isEnabled() = enabled
}
