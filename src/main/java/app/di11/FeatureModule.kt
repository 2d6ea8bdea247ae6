package app.di11

/** A Dagger module of the application graph. */
class FeatureModule
