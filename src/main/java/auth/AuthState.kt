package auth

/**
 * Состояние авторизации.
 */
sealed class AuthState {
  /**
   * Reported through phone as an empty string, same as Empty.
   */
  object Pending : AuthState()

  /**
   * Ни один телефон не введен.
   */
  object Empty : AuthState()

  /**
   * Телефон введен.
   */
  class Entered(val phone: String) : AuthState()
}
