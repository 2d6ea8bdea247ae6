/*
 * Immutable pair of configuration timestamps, both zero by default.
 */
package elvara

data class UtilityServiceConfiguration(
    val initialConfigTime: Long = 0,
    val lastUpdateConfigTime: Long = 0
)
