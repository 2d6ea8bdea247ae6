package app.analytics

import schedulers.SchedulerProvider
import settings.UiSettings

/**
 * Follows the settings stored for a driver (DispatchFunction kind 18 observes them by the driver's
 * id on io) and applies the UI part of them (ActionRunnable kind 5).
 */
class DriverSettingsSaver(
    @JvmField val settingsRepository: SettingsObserver,
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val applyUISettingsUseCase: ApplyUiSettingsUseCase
) {
    fun interface SettingsObserver {
        fun observeSettings(id: String): io.reactivex.Observable<*>
    }

    fun interface ApplyUiSettingsUseCase {
        fun execute(settings: UiSettings)
    }
}
