package app.permission.flow

import app.permission3.RunInBackgroundAction
import base.viewmodel.BaseViewModel

/**
 * Extends BaseViewModel and declares no members; it only stores the RunInBackgroundAction.
 */
class RunInBackgroundCheckFragmentFactory(
        private val runInBackgroundPermissionCheckSuccessUseCase: RunInBackgroundAction
) : BaseViewModel() {

}
