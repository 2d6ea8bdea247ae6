package util

/** The result of action, or default when action throws (device queries that fail on some phones). */
fun <T> runOrDefault(default: T, action: () -> T): T =
    try {
        action()
    } catch (e: Exception) {
        default
    }
