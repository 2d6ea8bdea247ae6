package app.util

/** Id lookups that may fail on a device (DeviceIdRequest). */
object BitmapUtils {

    /** The lookup's value, or [default] where it throws. */
    @JvmStatic
    fun <T> getOrDefault(lookup: () -> T, default: T): T = try {
        lookup()
    } catch (e: Exception) {
        default
    }
}
