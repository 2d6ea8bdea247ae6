package domain

/** Completes the logout (LogoutDependencies hands it to the settings). */
interface FinishLogoutUseCase
