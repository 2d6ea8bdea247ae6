package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.dispatch2.MultiModeDispatcher
import app.dispatch2.SubscriptionRegistry
import javax.inject.Provider
import app.settings.model.SettingsChildModel
import app.settings.model.SettingsItem
import app.settings.model.SettingsSwitchModel
import app.settings.model.SettingsThemeModel
import ru.zennomex.driver.api.data.GeoPoint

/**
 * Several small helpers under one name, told apart by [kind] as their callers construct them:
 * 8 is the active order repository that ActiveOrderRepositoryHolder holds, 12 the polygon
 * centroid calculator, 11 the settings list's content rule (SettingsAdapter.areContentsTheSame).
 */
class StoreModel(val kind: Int) {

    /** The mean of the points' latitudes and longitudes; (0, 0) for no points. */
    fun centroid(points: List<GeoPoint>): GeoPoint {
        if (points.isEmpty()) return GeoPoint(0.0, 0.0)
        return GeoPoint(points.sumOf { it.latitude } / points.size, points.sumOf { it.longitude } / points.size)
    }

    /** A child row shows the same when it holds the same values. */
    fun childContentsSame(oldItem: SettingsChildModel, newItem: SettingsItem): Boolean = oldItem == newItem

    /** A switch shows the same while its checked and enabled states are unchanged. */
    fun switchContentsSame(oldItem: SettingsSwitchModel, newItem: SettingsItem): Boolean =
        newItem is SettingsSwitchModel && oldItem.checked.get() == newItem.checked.get() &&
            oldItem.enabled.get() == newItem.enabled.get()

    /** The theme row shows the same while it names the same theme. */
    fun themeContentsSame(oldItem: SettingsThemeModel, newItem: SettingsItem): Boolean =
        newItem is SettingsThemeModel && oldItem.themeTitle.get() == newItem.themeTitle.get()

    /** InitializersComponent's provider of one MultiModeDispatcher of kind 4: a generated binding that shares this name. */
    class NotificationRouter {
        companion object {
            @JvmField
            val INSTANCE: Provider<SubscriptionRegistry> = Provider { MultiModeDispatcher(4) }
        }
    }
}
