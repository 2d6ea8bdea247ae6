package actionlog

/** Keeps the app's action log; the application hands it to ActionLogs. */
class ActionLogManager
