package app.tariffs.remote

/**
 * The tariffs list's server source, as messages.usecase.ServiceProviderFactory kind 12 hands it to
 * TariffsListInteractor. Nothing calls a member of it and no graph builds that kind yet, so it holds none.
 */
interface TariffsRemoteSource
