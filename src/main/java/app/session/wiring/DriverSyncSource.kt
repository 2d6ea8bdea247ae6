/*
 * Builds one sync pass by chaining refresh steps in this order: tariffs, session, profile result,
 * stories, settings and the soft-updating use case, all returned as one combined lj.a_2.
 */
package app.session.wiring

import app.data.Preferences
import app.order.data.DataProvider
import auth.SyncSource
import schedulers.SchedulerProvider
import settings.SettingsSource
import settings.TariffProvider
import stories.ShowStoriesHandler
import update.StoriesSoftUpdatingUseCase

internal class DriverSyncSource(
    private val sessionRepository: Preferences,
    private val profileSource: DataProvider,
    private val vehicleSource: ShowStoriesHandler,
    private val schedulerProvider: SchedulerProvider,
    private val settingsSource: SettingsSource,
    private val tariffProvider: TariffProvider,
    private val networkStatus: StoriesSoftUpdatingUseCase
) : SyncSource {

    override fun sync(): lj.a_2 {
        return tariffProvider.tariffRepository.refreshTariffs()
            .f(sessionRepository.getSession().C(schedulerProvider.newThread()))
            .f(profileSource.provideResult())
            .f(vehicleSource.refreshStories())
            .f(settingsSource.settingsRepository.refreshSettings())
            .f(networkStatus.execute())
    }
}
