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

  // The welcome screen's account button (app.permission.flow.ClickDispatcher kind 8) reads these three:
  // Authorized offers the account switch, Unauthorized and Failed sign in again.

  /** A driver is signed in. */
  object Authorized : AuthState()

  /** No driver is signed in (after a local account switch). */
  object Unauthorized : AuthState()

  /** The sign-in failed. */
  object Failed : AuthState()
}
