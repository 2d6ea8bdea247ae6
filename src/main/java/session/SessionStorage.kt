package session

/**
 * The session storage that the active order's AppComponent hands out; no caller reads a member yet.
 */
interface SessionStorage
