/*
 * Supplies the instant something was shown, reading the injected clock only on the first call and
 * returning the given analytic's stored time afterwards.
 */
package robot.analytics

import org.threeten.bp.Instant

class ShownTimeTracker(private val currentTime: () -> Instant) {
    var timeCaptured = false
    var lastEvent = DEFAULT

    /**
     * After the first call, searchAnalytic must be non-null, or the !! throws.
     */
    fun resolveShownAt(searchAnalytic: SearchAnalytic?): Instant {
        return when (timeCaptured) {
            true -> searchAnalytic!!.shownToUserAt
            false -> {
                timeCaptured = true
                currentTime.invoke()
            }
        }
    }
    
    companion object {
        @Deprecated(message = "Нужно, чтобы в случае если не известно когда его показали")
        val DEFAULT: SearchAnalytic = SearchAnalytic(0, -1, Instant.MIN)
    }
}
