/*
 * Wraps a single FeatureEnabledChecker in a read-only repository property.
 */
package app.repository3

import flags.streams.FeatureEnabledChecker

class RouteRepositoryHolder(val repository: FeatureEnabledChecker)
