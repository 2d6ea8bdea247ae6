package localsettings

import app.background.DispatchCallable
import app.factory2.GeneralSettings
import io.reactivex.Completable
import io.reactivex.Single
import torsano.callbacks.ChatActionRunnable

/**
 * The driver's app settings in the device's key-value storage, read and written as one entity:
 * the settings sync reads it to send it and saves the one the server sends.
 */
class LocalSettingsRepository(private val generalSettings: GeneralSettings) {

    /** Reads the stored settings when subscribed. */
    fun observeSettings(): lj.w_2<DriverSettingsEntity> =
        lj.w_2.of(Single.fromCallable(DispatchCallable(generalSettings)).map { it as DriverSettingsEntity })

    /** Writes the entity's settings when subscribed. */
    fun saveSettings(settings: DriverSettingsEntity): lj.a_2 =
        lj.a_2.of(Completable.fromAction(ChatActionRunnable(generalSettings, settings)))

    fun save(settings: DriverSettingsEntity) = ChatActionRunnable(generalSettings, settings).run()
}
