package session

/** The driver's session; the application holds one from its graph. */
class SessionManager
