/*
 * An immutable description of an in-app notification. It holds a notification id and a client id,
 * a list of content lines each with an optional icon, a style that defaults to STANDARD, a
 * duration and an optional url.
 */
package app.notification

import android.graphics.Bitmap

data class InAppNotification(
    val notificationId: String,
    val clientId: String,
    val content: List<Content>,
    val style: Style = Style.STANDARD,
    val duration: Duration,
    val url: String?
) {
    data class Content(val text: String, val icon: Icon?)

    /**
     * An icon is a drawable resource with background and tint colors, a bitmap, or a spinner of
     * one color.
     */
    sealed class Icon {
        data class FromDrawable(val icon: Int, val iconBackgroundColor: Int, val iconColor: Int) : Icon()
        data class FromBitmap(val icon: Bitmap) : Icon()
        data class Spinner(val color: Int) : Icon()
    }

    enum class Duration {
        FOREVER,
        DEFAULT
    }

    enum class Style {
        ERROR_INFO,
        STANDARD,
        DELIVERY_RECOMMENDS
    }
}
