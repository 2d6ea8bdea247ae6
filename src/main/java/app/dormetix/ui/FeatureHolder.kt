/*
 * Wraps a FeatureFlags instance in a single read-only property.
 */
package app.dormetix.ui

import app.features4.FeatureFlags

class FeatureHolder(val features: FeatureFlags)
