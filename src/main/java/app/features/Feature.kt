package app.features

/**
 * Fields are read-only; value equals defaultValue when created by createFeature.
 */
data class Feature<T : Any>(
    val name: String,
    val description: String,
    val defaultValue: T,
    val owner: FeatureOwner,
    @JvmField val value: T,
    val isOldToggle: Boolean,
) {
    /** A Boolean feature's current value (false for other types). */
    val enabled: Boolean get() = value == true
}
