package crash

/** Reports the app's caught failures; the application holds one from its graph. */
class CrashReporter
