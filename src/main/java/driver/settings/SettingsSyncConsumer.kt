package driver.settings

import app.common.Optional
import io.reactivex.functions.Consumer
import localsettings.DriverSettingsEntity

/**
 * The settings sync's step after an upload (kind 1, SettingsSyncController.execute): the newest
 * entity the settings source had delivered is kept in the controller's storage as the synced one;
 * an empty value (none delivered yet) keeps what was there.
 */
class SettingsSyncConsumer(
    private val controller: SettingsSyncController,
    private val kind: Int
) : Consumer<Any> {

    /** The value is MappingFunction kind 4's Optional of the newest entity. */
    override fun accept(settings: Any) {
        ((settings as Optional<*>).value as DriverSettingsEntity?)?.let { controller.settingsStorage.syncedSettings = it }
    }
}
