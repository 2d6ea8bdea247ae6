package app.driver.view

import androidx.lifecycle.ViewModel

/**
 * Keeps the main screen's RobotStatusPresenter across configuration changes: MainScreenPresenter
 * takes it from the activity's view models, attaches itself as the presenter's view and hands the
 * presenter on as the blocking view. The presenter's subscriptions end with the view model.
 */
class DriverViewModel(val presenter: RobotStatusPresenter) : ViewModel() {

    override fun onCleared() {
        presenter.clearDisposable()
        super.onCleared()
    }
}
