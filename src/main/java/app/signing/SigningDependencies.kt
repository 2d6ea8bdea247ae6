/*
 * Contract for everything the signing feature takes from its host: JSON handling, preferences,
 * network, storage, dialogs, routing, the base URL and the settings dependencies.
 */
package app.signing

import app.di26.ComponentDependencies
import com.google.gson.Gson
import settings.api.SettingsDependencies

interface SigningDependencies: ComponentDependencies {
    val gson: Gson
    val preferences: PreferenceManager
    val network: NetworkClient
    val storage: Storage
    val dialogs: DialogCenter
    val router: Router
    val baseUrl: String
    val transactions: SettingsDependencies
}
