/*
 * Small helpers: converting a GeoPoint2 to a Location, reading blocking payloads and delivery
 * waypoints, building the app-open analytics event, logging empty bitmaps and parsing dates
 * without throwing.
 */
package app.definition

import analytics4.VersionedEvent
import android.graphics.Bitmap
import android.location.Location
import app.common3.AppPermissions
import app.common3.NotificationChannelPermission
import app.features4.FeatureFlags
import app.waypoint.DeliveryInfoB2C
import app.waypoint.WaypointType
import blocking.BlockingDataPayload
import org.threeten.bp.LocalDateTime
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import logging.Logger2
import org.threeten.bp.format.DateTimeFormatter
import java.util.Objects

/**
 * Only latitude and longitude are copied, with the provider set to "gps"; accuracy, time and the
 * other fields keep their Location defaults.
 */
fun GeoPoint2.toLocation(): Location = Location("gps").apply {
    latitude = this@toLocation.latitude
    longitude = this@toLocation.longitude
}

fun BlockingDataPayload.shouldShowPhoneHint(featureFlags: FeatureFlags): Boolean {
    // True only when the flag is on and googleAppUrl has non-whitespace text, so a null or blank
    // URL hides the hint.
    return featureFlags.downloadAppBlockingDialogEnabled.value && !googleAppUrl.isNullOrBlank()
}

/**
 * first throws NoSuchElementException when no SOURCE waypoint exists, while findReturnStep returns
 * null in that case.
 */
fun DeliveryInfoB2C.findSourceStep() =
    waypoints.first { it.type == WaypointType.SOURCE }

fun DeliveryInfoB2C.findReturnStep() =
    waypoints.find { it.type == WaypointType.RETURN }

fun buildAppOpenEvent(
    screen: String,
    list: List<NotificationChannelPermission>,
    state: AppPermissions
): VersionedEvent {
    return VersionedEvent(
        eventName = "App - Open",
        eventParameters = mapOf(
            "screen" to screen,
            "notifications_permissions" to list.associate {
                // The map is keyed by channel name, so with duplicate names the last channel wins;
                // each value is (isEnabled, canShowBadge).
                it.name to Pair(
                    it.isEnabled,
                    it.canShowBadge
                )
            },
            "appPermissions" to state.toString()
        )
    )
}

/**
 * A null priroVio counts the same as an empty one.
 */
/** needsAttention() read as a property (BlockingDialog). */
val BlockingDataPayload.needsAttention: Boolean get() = needsAttention()

/**
 * Any one condition is enough: an empty priroVio with allowContactSupport set still returns true.
 */
fun BlockingDataPayload.needsAttention(): Boolean =
    priroVio?.isNotEmpty() == true ||
            uploadDocumentsData != null ||
            fenteNor != null ||
            allowContactSupport || allowChangeAccount

fun logInvalidBitmap(bitmap:Bitmap) {
    if (bitmap.width <= 0 || bitmap.height <= 0) {
        // The exception is only created to carry a stack trace to the logger and is never thrown.
        Exception(
            "Битмап с размерами <= 0. Bitmap: " +
                    "width ${bitmap.width}, " +
                    "height ${bitmap.height}, " +
                    "isRecycled ${bitmap.isRecycled}"
        ).let(Logger2.AppLogger::e)
    }
}

fun parseLocalDate(text: String): LocalDateTime? {
    return runCatching {
        val formatter = DateTimeFormatter.ISO_DATE_TIME
        Objects.requireNonNull(formatter, "formatter")
        // Any parse failure, including text without a time part, gives null.
        formatter.parse(text, LocalDateTime.FROM)
    }.getOrNull()
}
