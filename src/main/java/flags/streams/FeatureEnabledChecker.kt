/*
 * Answers yes or no for a feature identified by name.
 */
package flags.streams

interface FeatureEnabledChecker {
    fun isEnabled(featureName: String): Boolean
}
