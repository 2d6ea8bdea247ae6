/*
 * Keeps the latest driver settings from an event source and provides a completable sync action. At
 * construction it subscribes to the settings stream using the provider's newThread and trampoline
 * schedulers, stores each entity it receives, and sends errors to an error-logging consumer.
 * execute then builds its pipeline from helper objects that each receive this controller, so they
 * can use its storage, uploader and latest settings.
 */
package driver.settings

import app.map.visibility.DispatchFunction
import app.ErrorLogConsumer
import app.MappingFunction
import app.actions3.CompletableAction
import app.actions3.EventSource
import app.auth2.AuthDataSource
import app.devicestatus.LocationPredicate
import app.driver.gateway.TaskCallable
import java.util.concurrent.atomic.AtomicReference
import localsettings.DriverSettingsEntity
import schedulers.SchedulerProvider
import slider.api.SettingsUploader
import storage.SettingsStorage
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle
import io.reactivex.internal.operators.maybe.MaybeFilterSingle

class SettingsSyncController(
    val settingsStorage: SettingsStorage,
    @JvmField val settingsSource: EventSource,
    val analytics: AuthDataSource,
    @JvmField val settingsUploader: SettingsUploader,
    schedulerProvider: SchedulerProvider
) : CompletableAction {
    /**
     * Starts as null. The callback registered in init overwrites it with each entity it receives.
     */
    @JvmField val latestSettings = AtomicReference<DriverSettingsEntity>()

    init {
        settingsSource.observeItems()
            .z(schedulerProvider.newThread())
            .r(schedulerProvider.trampoline())
            .x({ latestSettings.set(it) }, ErrorLogConsumer.WRAP_ERROR_TERTIARY)
    }

    /**
     * The chain starts from TaskCallable, filters the result with LocationPredicate.NON_EMPTY, and
     * flat-maps it through DispatchFunction. MappingFunction then maps the value, and
     * SettingsSyncConsumer is applied last. Every helper gets this controller as its context.
     */
    override fun execute(): lj.a_2 = tj.m_2(
        yj.k_2(
            SingleMap(
                MaybeFlatMapSingle(
                    MaybeFilterSingle(yj.b_2(TaskCallable(this), 1), LocationPredicate.NON_EMPTY),
                    DispatchFunction(this) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>
                ),
                MappingFunction(this)
            ),
            SettingsSyncConsumer(this, 1)
        )
    )
}
