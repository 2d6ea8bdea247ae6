package authdomain

/** Logs the driver out from the auth screen. */
interface LogoutFromAuthUseCase {
    fun logOut()
}
