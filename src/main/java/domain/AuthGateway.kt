package domain

/** The driver's session as the logout (LogoutDependencies) is handed it. */
interface AuthGateway
