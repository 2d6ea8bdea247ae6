package features

/** The app's feature switches; the application holds one from its graph. */
class FeatureToggles
