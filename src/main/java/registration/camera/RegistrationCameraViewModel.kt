/*
 * Holds two activity-scoped event channels, closeEvent and actionEvent, that the camera fragment
 * writes to. A logout observer also writes to closeEvent on both emission and error, so a logout
 * or a failed logout stream posts the same close signal.
 */
package registration.camera

import registration.extras.RegistrationActionModel
import app.analytics.tracking.ErrorReporter
import androidx.lifecycle.v_2
import javax.inject.Inject
import logout.ObserveLogOutUseCase
import base.viewmodel.BaseViewModel

/**
 * analytics is public so the fragment can track events through the shared instance.
 */
internal class RegistrationCameraViewModel @Inject constructor(
    @JvmField val analytics: ErrorReporter,
    observeLogoutUseCase: ObserveLogOutUseCase,
) : BaseViewModel() {

    @JvmField val closeEvent: v_2<Unit> = v_2()
    @JvmField val actionEvent: v_2<RegistrationActionModel> = v_2()

    /**
     * The subscription is handed to addDisposable; both the success and the error path post the
     * close event.
     */
    init {
        addDisposable(
            observeLogoutUseCase.observe()
                .subscribe(
                    { closeEvent.l(Unit) },
                    { closeEvent.l(Unit) },
                )
        )
    }
}
