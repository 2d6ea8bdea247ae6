package kotlinx.coroutines

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import io.reactivex.disposables.Disposable

/**
 * Small helpers the code calls under this shortened name: f disposes a subscription, a and b
 * append spans, c names a sheet event, l builds a bulleted list, and e, u, r are ThreeTen's Jdk8Methods (compareLongs,
 * safeMultiply, requireNonNull).
 */
object a_2 {

    /** Disposes the subscription unless it is null or already disposed. */
    @JvmStatic
    fun f(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    /** Appends one placeholder character that the span draws (an icon or a gap). */
    @JvmStatic
    fun a(builder: SpannableStringBuilder, span: Any): SpannableStringBuilder =
        builder.append(" ", span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    /** Appends text under the span. */
    @JvmStatic
    fun b(builder: SpannableStringBuilder, text: CharSequence, span: Any): SpannableStringBuilder =
        builder.append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    /** One line per item, each with a bullet set off by indent pixels. */
    @JvmStatic
    fun l(items: List<CharSequence>, indent: Int): CharSequence {
        val builder = SpannableStringBuilder()
        items.forEachIndexed { index, item ->
            if (index > 0) builder.append("\n")
            b(builder, item, BulletSpan(indent))
        }
        return builder
    }

    /** The sheet event's name, as the analytics parameters log it. */
    @JvmStatic
    fun c(event: ride.order.state.SheetEvent): String = event.javaClass.simpleName

    @JvmStatic
    fun e(a: Long, b: Long): Int = a.compareTo(b)

    @JvmStatic
    fun u(a: Long, b: Int): Long = Math.multiplyExact(a, b.toLong())

    @JvmStatic
    fun <T> r(value: T?, name: String): T = value ?: throw NullPointerException("$name must not be null")

    /** The order is on its way to the destination (a delivery in progress, refund included). */
    @JvmStatic
    fun o(status: app.order3.OrderStatus2): Boolean = status.isInDelivery

    /** The delivery item waits at its point: the driver has arrived there. */
    @JvmStatic
    fun m(status: app.waypoint.DeliveryItemStatus): Boolean = status == app.waypoint.DeliveryItemStatus.ARRIVED

    /**
     * The delivery item was canceled, so its goods go back: a finished multi-item delivery with one
     * goes to the refund step (ScreenObserver kind 3), and a canceled outcome carries the price
     * (OrderViewModel.getDeliveryStatusAction).
     */
    @JvmStatic
    fun n(status: app.waypoint.DeliveryItemStatus): Boolean = status == app.waypoint.DeliveryItemStatus.CANCELED
}

/** Kotlin callers' form of [a_2.o]. */
fun app.order3.OrderStatus2.o(): Boolean = a_2.o(this)

/** Kotlin callers' form of [a_2.m]. */
fun app.waypoint.DeliveryItemStatus.m(): Boolean = a_2.m(this)
