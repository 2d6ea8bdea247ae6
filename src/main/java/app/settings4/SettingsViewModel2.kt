/*
 * Builds one chain from the speed-excess setting stream during construction. The stream is
 * combined with a new-thread scheduler and gets two SettingsSaveObserver instances through two
 * separate z calls. The result is then wrapped with a backoff retry handler, and the value from j0
 * is registered through addDisposable.
 */
package app.settings4

import androidx.lifecycle.v_2
import app.actions3.CompletableAction
import app.analytics5.EventSink
import app.retry.createBackoffRetryWithCalculator
import app.setting.IntSetting
import base.viewmodel.BaseViewModel
import nj.b_2
import schedulers.SchedulerProvider
import xj.z0_2

class SettingsViewModel2(
    @JvmField val supportLog: EventSink,
    val schedulerProvider: SchedulerProvider,
    val sendSettingsUseCase: CompletableAction,
    val speedExcessSettingInteractor: IntSetting,
) : BaseViewModel() {

    var disposable: b_2? = null
    @JvmField val speedExcessValue = v_2<Int>()

    init {
        val observable = speedExcessSettingInteractor.observe().m0(schedulerProvider.newThread())
        // The tag tells the two observers apart: 0 goes in the first slot of the first z call and
        // 1 in the second slot of the second.
        val onNext = SettingsSaveObserver(this, 0)
        val onError = SettingsSaveObserver(this, 1)
        val retryHandler = createBackoffRetryWithCalculator()
        // Empty placeholders fill the remaining slots of each z call.
        val emptyConsumer = qj.a_2.d
        val emptyAction = qj.a_2.c
        val observed =
            observable
                .z(onNext, emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, onError, emptyAction, emptyAction)
        addDisposable(z0_2(observed, retryHandler).j0())
    }
}
