/*
 * Plain holder for the auth gateway and the finish-logout use case, with no behaviour.
 */
package app.issues

import app.data.Preferences as AuthGateway
import app.data.ProgressSource as FinishLogoutUseCase

class LogoutDependencies(
    val authGateway: AuthGateway,
    val finishLogoutUseCase: FinishLogoutUseCase
)
