package auth

/** The sign-in's stored push token and the device's advertising id. */
interface AuthPreferenceUseCase {
    fun getToken(): String

    fun setToken(token: String)

    fun getAdvertisingId(): String
}
