package app.sync

import schedulers.SchedulerProvider

/**
 * The sync repository as app.camera.ProviderFactory kind 26 builds it. Nothing calls a member of it
 * yet, so it holds none.
 */
class SyncRepository(
    private val schedulerProvider: SchedulerProvider,
    private val dataSource: DataSource
)
