/*
 * Holds the selected NotificationMode for the navigator sound screen. From construction it follows
 * the stored setting and posts each value into settingsState. settingsDisposable is not set here;
 * the fragment's onDialogHidden stores the upload in it and clears it.
 */
package app.settings7

import androidx.lifecycle.MutableLiveData
import app.actions3.CompletableAction
import app.analytics5.EventSink
import app.retry.createBackoffRetryWithCalculator
import app.setting.ObjectSetting
import app.settings.NotificationMode
import base.viewmodel.BaseViewModel
import schedulers.SchedulerProvider
import xj.z0_2

public class NavigatorSoundSettingsViewModel(
    public val schedulerProvider: SchedulerProvider,
    private val navigatorSoundSettingsInteractor: ObjectSetting,
    public val supportLog: EventSink,
    public val sendSettingsUseCase: CompletableAction
) : BaseViewModel() {

    public val settingsState: MutableLiveData<NotificationMode> = MutableLiveData()
    public var settingsDisposable: nj.b_2? = null

    init {
        // Values are posted with postValue, which may be called from any thread. Errors print
        // their stack trace, and the chain is combined with the retry built by
        // createBackoffRetryWithCalculator before being handed to addDisposable.
        addDisposable(
            z0_2(
                navigatorSoundSettingsInteractor.observe()
                    .m0(schedulerProvider.newThread())
                    .z({ settingsState.postValue(it) }, qj.a_2.d, qj.a_2.c, qj.a_2.c)
                    .z(qj.a_2.d, { it.printStackTrace() }, qj.a_2.c, qj.a_2.c),
                createBackoffRetryWithCalculator()
            ).j0()
        )
    }

    public fun onOptionSelected(soundOption: NotificationMode) {
        // The checkboxes are not touched here; they change only through settingsState.
        navigatorSoundSettingsInteractor.setValue(soundOption)
        supportLog.trackSelectedSoundSetting(soundOption)
    }
}
