package app.permission.flow

import app.permission3.RunInBackgroundAction
import base.viewmodel.BaseViewModel

/**
 * Extends BaseViewModel and declares no members; it only holds the RunInBackgroundAction, which
 * DummyRunInBackgroundActivity runs once.
 */
class RunInBackgroundCheckFragmentFactory(
        val runInBackgroundPermissionCheckSuccessUseCase: RunInBackgroundAction
) : BaseViewModel() {

}
