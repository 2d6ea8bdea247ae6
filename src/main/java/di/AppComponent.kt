package di

import app.di24.FeaturesProvider

/**
 * The application component's API as its providers read it: the current feature flags ([getFeatures]).
 */
interface AppComponent : FeaturesProvider
