package actionlog

/** Writes app actions to the action log; the application holds a provider of it. */
class ActionLogger
