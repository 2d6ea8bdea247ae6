package app.tariffs.list

import app.tariffs.remote.TariffsRemoteSource
import schedulers.SchedulerProvider

/**
 * The tariffs list's interactor over its server source, as messages.usecase.ServiceProviderFactory
 * kind 12 builds it. Nothing calls a member of it and no graph builds that kind yet, so it holds none.
 */
class TariffsListInteractor(
    private val remoteSource: TariffsRemoteSource,
    private val schedulerProvider: SchedulerProvider
)
