/*
 * Turns road-event data into text for display and loads the event's preview image. getPreviewUrl
 * asks the event for its photos and takes a preview URL for the requested size. loadBitmap
 * downloads that URL over HTTP and decodes the bytes. The internal toUiString extensions turn the
 * author, lane set and timestamp into strings using Android resources and DateUtils.
 */
@file:JvmName("RoadEventCardModelKt")

package ru.alneria.sdk.road_events

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.format.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.EnumSet
import java.util.Locale
import ru.alneria.sdk.DGis
import ru.alneria.sdk.R
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.TimePoint
import ru.alneria.sdk.await
import ru.alneria.sdk.http.HttpGlobal

/**
 * Превью фотографии события.
 *
 * @param size Запрашиваемый размер фото.
 * @return URL превью. Если размер некорректен (а именно равен или меньше нуля), не будет предпринято попыток
 * загрузить URL — вместо этого result содержит null.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
suspend fun RoadEvent.getPreviewUrl(size: ScreenSize): String? {
    // A zero or negative dimension returns null before photos() is called, so no request is made.
    if (size.width <= 0 || size.height <= 0) {
        return null
    }
    // Only the first photo is used, and an event with no photos yields null.
    return photos().await().firstOrNull()?.previewUrl(size)
}

suspend fun loadBitmap(url: String): Bitmap {
    val data = try {
        HttpGlobal.downloadData(DGis.context(), url).await()
    } catch (ex: Throwable) {
        // Any download failure is rethrown as a RuntimeException that names the URL and keeps the
        // cause.
        throw RuntimeException("Failed to load bitmap '$url'", ex)
    }
    // Decoding runs on Dispatchers.Default, and decodeByteArray's null for unreadable bytes
    // becomes an exception.
    return withContext(Dispatchers.Default) {
        BitmapFactory.decodeByteArray(data, 0, data.size)
            ?: throw RuntimeException("Failed to decode bitmap '$url'")
    }
}

// region Internal
internal fun AuthorInfo.toUiString(): String {
    return name
}

internal fun EnumSet<Lane>.toUiString(context: Context): String? {
    return if (this.isEmpty()) {
        null
    } else {
        // EnumSet iterates in enum declaration order, so labels come out left, then center, then
        // right, whatever order the lanes were added in.
        this.mapIndexed { idx, it ->
            when (it) {
                Lane.LEFT -> R.string.dgis_route_event_left_lane
                Lane.CENTER -> R.string.dgis_route_event_middle_lane
                Lane.RIGHT -> R.string.dgis_route_event_right_lane
            }
        }.mapIndexed { idx, it ->
            val s = context.getString(it)
            // Only the first label is capitalized, and joinToString joins them with ", ".
            if (idx == 0) {
                s.capitalize(Locale.ROOT)
            } else {
                s
            }
        }.joinToString()
    }
}

internal fun TimePoint.toUiString(context: Context): String {
    val thresholdMs: Long = 4 * 60 * 1000 // 4 минуты.
    val dayMs: Long = 24 * 60 * 60 * 1000 // 1 день.

    val now = System.currentTimeMillis()
    val ts = timeFromEpoch.inMilliseconds
    val delta = now - ts
    // A future timestamp gives a negative delta and also shows "just now". For example, 3 minutes
    // ago shows "just now", 2 hours ago shows a relative span, and 2 days ago shows a date.
    return if (delta <= thresholdMs) {
        context.getString(R.string.dgis_just_now)
    } else {
        if (delta <= dayMs) {
            // The 60 000 ms minimum resolution keeps the relative text in whole minutes or
            // coarser.
            DateUtils.getRelativeTimeSpanString(ts, now, 60 * 1000).toString()
        } else {
            // Trailing '.' characters are removed
            DateUtils.formatDateTime(context, ts, DateUtils.FORMAT_SHOW_DATE).trimEnd('.')
        }
    }
}
// endregion Internal
