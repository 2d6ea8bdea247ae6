/*
 * Lists the two feature APIs that dashboard wiring takes as dependencies.
 */
package app.dashboard.di

import chat.data.ChatLoader
import app.provider.DelegatingProviderContract

interface DashboardDependencies {
    val menuFeatureApi: ChatLoader
    val settingsFeatureApi: DelegatingProviderContract
}
