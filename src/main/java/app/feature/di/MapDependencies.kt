/*
 * Declares the ActivityResultHandler and ItemsLoader that MapFeatureFactory hands to
 * FeatureComponent.
 */
package app.feature.di

import app.di26.ComponentDependencies
import app.navigation5.ActivityResultHandler
import app.screens.ItemsLoader

interface MapDependencies : ComponentDependencies {
    val mapSettings: ActivityResultHandler
    val mapResources: ItemsLoader
}
