package app.dorrator.mapping

import app.features4.FeatureFlags

/**
 * Exposes features so DorraTorMapper can read the ride booster flag.
 */
class RideBoosterMapper(val features: FeatureFlags)
