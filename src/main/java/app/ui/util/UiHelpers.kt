/*
 * Groups stateless helpers for spans, layout transitions, delivery-item filtering, error maps,
 * network exception mapping and view tweaks in one singleton object. Several are marked @JvmStatic
 * so Java callers can use them without the INSTANCE field.
 */
package app.ui.util

import android.animation.LayoutTransition
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import color.ColorResolver
import contracts.UtilityContract
import app.waypoint.DeliveryInfoB2C
import app.waypoint.DeliveryItem
import app.waypoint.DeliveryItemStatus
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import java.util.SortedMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import ru.zennomex.driver.core.network.exceptions.NetworkException

object UiHelpers : UtilityContract {

    /**
     * Appends a 4-character placeholder and spans exactly those characters. For example, on a
     * 10-character builder the span covers offsets 10 to 14.
     */
    fun appendSpan(spannable: SpannableStringBuilder, span: Any) {
        spannable.append("span")
        spannable.setSpan(span, spannable.length - "span".length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setTransitionDuration(layoutTransition: LayoutTransition, type: Int, duration: Long) {
        layoutTransition.enableTransitionType(type)
        layoutTransition.setDuration(type, duration)
    }

    /**
     * List order is kept, so the earliest item in IN_QUEUE, ON_WAY or ARRIVED wins. Null info or
     * null items give null.
     */
    @JvmStatic
    fun findFirstActiveOrder(info: DeliveryInfoB2C?): DeliveryItem? {
        return info?.deliveryItems
            ?.filter {
                it.status in listOf(
                    DeliveryItemStatus.IN_QUEUE,
                    DeliveryItemStatus.ON_WAY,
                    DeliveryItemStatus.ARRIVED
                )
            }
            ?.firstOrNull()
    }

    /**
     * The map is sorted, so error_message comes before error_stacktrace. A null message becomes
     * the text "null".
     */
    fun Throwable.toErrorMap(): SortedMap<String, String> {
        return mapOf(
            Pair("error_message", message.toString()),
            Pair("error_stacktrace", Log.getStackTraceString(this))
        ).toSortedMap()
    }

    /**
     * Counts the same three statuses that findFirstActiveOrder matches, and returns 0 for null
     * info or null items.
     */
    fun countActiveOrders(info: DeliveryInfoB2C?): Int {
        return info?.deliveryItems?.filter {
            it.status in listOf(
                DeliveryItemStatus.IN_QUEUE,
                DeliveryItemStatus.ON_WAY,
                DeliveryItemStatus.ARRIVED
            )
        }?.size ?: 0
    }

    /**
     * Whether an item counts is decided entirely by its status's isPending.
     */
    fun countPendingOrders(info: DeliveryInfoB2C?): Int {
        return info?.deliveryItems?.filter { it.status.isPending() }?.size ?: 0
    }

    /**
     * A resource id of 0 leaves both the image and the visibility unchanged.
     */
    @JvmStatic
    fun setImageResourceOrHide(view: ImageView, resId: Int) {
            when {
                resId != 0 -> view.setImageResource(resId)
            }
        }

    // Maps low-level I/O failures to NetworkException with a reason code.
    fun <T> wrapNetworkErrors(block: () -> T): T = try {
        // Exceptions outside the listed catches, such as runtime errors, propagate unchanged.
        block()
    } catch (e: SSLException) {
        throw NetworkException("NotSecureConnectionException", null, e)
    } catch (e: ConnectException) {
        throw NetworkException("InternetUnavailableException", null, e)
    } catch (e: UnknownHostException) {
        throw NetworkException("ServerUnreachableException", null, e)
    } catch (e: SocketTimeoutException) {
        throw NetworkException("InternetTimeoutException", null, e)
    } catch (e: NetworkException) {
        // An already-mapped NetworkException is passed through as it is rather than wrapped again.
        throw e
    } catch (e: IOException) {
        // This broad catch must stay last, because the SSL, connect, unknown-host and timeout
        // exceptions are IOException subclasses and would otherwise land here.
        throw NetworkException("UnexpectedNetworkException", null, e)
    }

    // Leaves the text color unchanged when the color resource cannot be resolved.
    fun TextView.setTextColorSafe(color: Int) {
        // Any throwable from the lookup is absorbed by runCatching, so setTextColor is only
        // reached on success.
        runCatching {
            ColorResolver.getColor(context, color)
        }.onSuccess { setTextColor(it) }
    }

    @JvmStatic
    fun View.setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes up no layout space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Takes epoch seconds, so an input of 1 becomes a Date 1000 ms after the epoch.
     */
    @JvmStatic
    fun toDate(seconds: Long): Date = Date(TimeUnit.SECONDS.toMillis(seconds))
}
