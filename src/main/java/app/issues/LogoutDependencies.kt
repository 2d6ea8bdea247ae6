package app.issues

import domain.AuthGateway
import domain.FinishLogoutUseCase

/**
 * Pairs the auth gateway with the use case that completes logout.
 */
class LogoutDependencies(
    val authGateway: AuthGateway,
    val finishLogoutUseCase: FinishLogoutUseCase
)
