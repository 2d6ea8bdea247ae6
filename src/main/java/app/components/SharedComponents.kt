/*
 * Extends ComponentDependencies with five getters, each returning a different provider or source
 * type. Read each getter by its declared return type; for example, getRideSource yields an
 * ApplicationSettingsSource.
 */
package app.components

import app.brarobex.DalroMexProvider
import app.brarobex.ConfigProvider
import app.contracts.AppConfigSource
import api.ApplicationSettingsSource
import app.di26.ComponentDependencies
import navigator.option.NavigatorOption

interface SharedComponents : ComponentDependencies {

    fun getRideSource(): ApplicationSettingsSource

    fun getMapSource(): NavigatorOption

    fun getNotificationSource(): DalroMexProvider

    fun getPromoSource(): ConfigProvider

    fun getPreferencesSource(): AppConfigSource
}
