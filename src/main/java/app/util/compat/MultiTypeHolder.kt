/*
 * Holds one value whose type depends on which constructor ran, and records that choice as an
 * integer kind. Each method casts the value to the type it expects: list kinds 4 and 8 take added
 * elements and lookups, kind 2 is a grid of float holders, kind 7 drives barcode encoding, kind 6
 * gates the task continuation, kind 5 prefixes log text, and kinds 11 and 13 are stopped. A method
 * used on a holder of another kind fails at its cast.
 */
package app.util.compat

import analytics4.Tracker
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.google.zxing.Writer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import app.usecase.RentType2
import java.io.IOException
import java.util.Collections
import java.util.IllegalFormatException
import java.util.Locale
import java.util.Objects
import com.google.zxing.common.BitMatrix
import fuel.FuelApi
import com.google.zxing.oned.EAN13Writer
import com.drew.metadata.Directory
import app.sydeza.SydeZaRepository
import event.source.EventChannel
import app.util2.FloatArrayHolder
import app.state.UiStateStore
import marker.OverloadMarker
import app.messages.repository.MessagesRepository

/**
 * Implements both a task continuation and a barcode writer, so one holder can be passed where
 * either is needed.
 */
class MultiTypeHolder : Continuation<Bundle?, Any?>, Writer {

    /**
     * Set by every constructor and never changed afterwards. The methods below rely on it to tell
     * what value holds.
     */
    val kind: Int
    var value: Any? = null

    constructor(fuelApi: FuelApi) {
        this.kind = 0
        value = fuelApi
    }

    constructor(i: Int) {
        this.kind = 8
        value = ArrayList<Any>(i)
    }

    /**
     * Builds i holders, each made with length and 2. For example, i = 3 gives an array of three
     * separate holders, which the float get and set methods index by row.
     */
    constructor(i: Int, length: Int) {
        this.kind = 2
        val holderArr = arrayOfNulls<FloatArrayHolder>(i)
        for (i2 in 0 until i) {
            holderArr[i2] = FloatArrayHolder(length, 2)
        }
        value = holderArr
    }

    /**
     * Only kinds 4 (an empty list) and 7 (an EAN-13 writer) get a value here. Any other i leaves
     * value null.
     */
    constructor(i: Int, marker: OverloadMarker?) {
        kind = i
        when (i) {
            4 -> {
                value = ArrayList<Any>()
            }

            7 -> {
                value = EAN13Writer()
            }
        }
    }

    constructor(analytics: Tracker) {
        kind = 10
        this.value = analytics
    }

    constructor(messagesRepository: MessagesRepository) {
        kind = 12
        this.value = messagesRepository
    }

    constructor(eventChannel: EventChannel?) {
        kind = 11
        this.value = eventChannel
    }

    constructor(uploadSydeZaRepository: SydeZaRepository) {
        kind = 13
        this.value = uploadSydeZaRepository
    }

    constructor(uiStateStore: UiStateStore?) {
        kind = 9
        this.value = uiStateStore
    }

    constructor(rentType: RentType2?) {
        kind = 6
        this.value = rentType
    }

    /**
     * For uid 10001, pid 2345 and tag "Sync", the value is "UID: [10001]  PID: [2345] Sync". An
     * empty tag leaves the trailing space at the end.
     */
    constructor(tag: String) {
        kind = 5
        val sb = StringBuilder().apply {
            append("UID: [")
            append(Process.myUid())
            append("]")
            append("  ")
            append("PID: [")
            append(Process.myPid())
            append("]")
            append(" ")
        }
        if (tag.isNotEmpty()) {
            sb.append(tag)
        }
        value = sb.toString()
    }

    /**
     * Needs a list kind (4 or 8), because value must be an ArrayList.
     */
    fun addValue(i: Any?) {
        (this.value as ArrayList<Any?>).add(i)
    }

    fun <T : Directory> addItem(item: T) {
        (this.value as MutableList<Any>).add(item)
    }

    /**
     * Adds every element of o to the list value, keeping their order. A null input or an empty
     * array adds nothing.
     */
    fun addAll2(o: Any?) {
        if (o == null) {
            return
        }
        if (o is Array<*>) {
            if (o.isNotEmpty()) {
                // 确保容量足够后添加元素
                val targetList = this.value as ArrayList<Any?>
                targetList.ensureCapacity(targetList.size + o.size)
                Collections.addAll(targetList, *o)
            }
            return
        }
        // This check comes before the Iterable one because every Collection is also Iterable, and
        // addAll copies the elements in one call.
        if (o is Collection<*>) {
            @Suppress("UNCHECKED_CAST")
            (this.value as ArrayList<Any?>).addAll(o as Collection<Any?>)
            return
        }
        if (o is Iterable<*>) {
            for (element in o) {
                (this.value as ArrayList<Any?>).add(element)
            }
            return
        }
        if (o is Iterator<*>) {
            val iterator = o.iterator()
            while (iterator.hasNext()) {
                (this.value as ArrayList<Any?>).add(iterator.next())
            }
            return
        }

        // 如果以上所有条件均未满足，抛出异常
        throw UnsupportedOperationException(StringBuilder("").append(o.javaClass).toString())
    }

    /**
     * Kind 11 clears the event channel. Every other kind is treated as the repository of kind 13
     * and stopped.
     */
    fun stop2() {
        if (kind == 11) {
            (value as EventChannel).clear()
            return
        }
        (value as SydeZaRepository).stop()
    }

    @Suppress("UNCHECKED_CAST")
    fun getFloatValue(i: Int, i2: Int): Float {
        // Reads column i2 of row i in the kind-2 grid. A row or column outside the built sizes
        // throws an index exception.
        return (((value as Array<*>).get(i) as FloatArrayHolder).values as Array<Float>)[i2]
    }

    /**
     * Scans the list value in order and returns the first item whose class is c or a subclass of
     * it. It returns null if no item matches or the list is empty.
     */
    fun <T : Directory> findByType(c: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        for (item in value as List<Directory>) {
            if (!c.isAssignableFrom(item.javaClass)) {
                continue
            }
            return c.cast(item)
        }
        return null
    }

    fun getElement(i: Int): FloatArrayHolder? {
        return ((value as Array<*>).get(i) as FloatArrayHolder)
    }

    @Suppress("UNCHECKED_CAST")
    fun setFloatValue(i: Int, i2: Int, f: Float) {
        (((value as Array<*>).get(i) as FloatArrayHolder).values as Array<Float>)[i2] = f
    }

    fun size2(): Int {
        return (value as ArrayList<*>).size
    }

    override fun encode(
        source: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?,
    ): BitMatrix {
        // UPC-A is the EAN-13 code with a leading zero. So "036000291452" is encoded as EAN-13
        // "0036000291452" by the kind-7 writer.
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        return (value as EAN13Writer).encode("0" + source, BarcodeFormat.EAN_13, width, height, hints)
    }

    override fun encode(source: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix =
        encode(source, format, width, height, null)

    @Throws(IOException::class)
    override fun then(task: Task<Bundle?>): Any? {
        // Throws NullPointerException when the holder was built with a null rent type.
        Objects.requireNonNull(value as RentType2?)
        val checkinResult = task.getResult(IOException::class.java)
        if (checkinResult == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        var registrationId = checkinResult.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = checkinResult.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = checkinResult.getString("error")
        // An empty error string gets its own message, which is separate from a non-empty error
        // text.
        if ("" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // This is reached when the bundle has none of the three keys. The bundle is logged with a
        // stack trace before the generic failure is thrown.
        val valueOf = checkinResult.toString()
        Log.w("FirebaseMessaging", "Unexpected response: ".plus(valueOf), Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun toString(): String {
        if (kind != 4) {
            return super.toString()
        }
        // For kind 4, a one-element list prints "Metadata (1 directory)" and three elements print
        // "Metadata (3 directories)".
        val list = value as List<*>
        val i = list.size
        val str = if (i == 1) "directory" else "directories"
        return String.format("Metadata (%d %s)", *arrayOf<Any>(i, str))
    }

    fun logError(th: Throwable, fmt: String, vararg fmtArgs: Any?) {
        // Level 6 is Log.ERROR. The prefix comes from the kind-5 string value.
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatMessage(value as String, fmt, *fmtArgs), th)
        }
    }

    /**
     * The level i decides whether to log, but the message is always written at info level. It
     * returns Log.i's result, or 0 when that level is not loggable.
     */
    fun logIfLoggable(i: Int, fmt: String, fmtArgs: Array<out Any?>): Int {
        if (Log.isLoggable("PlayCore", i)) {
            return Log.i("PlayCore", formatMessage(value as String, fmt, *fmtArgs))
        }
        return 0
    }

    companion object {
        /**
         * The message is only run through String.format when arguments are given. The tag is then
         * put directly in front of the message with nothing between them.
         */
        fun formatMessage(tag: String?, message: String?, vararg args: Any?): String {
            var format = message
            if (args.isNotEmpty()) {
                try {
                    // Uses Locale.US so that numbers format the same on every device locale.
                    format = String.format(Locale.US, format!!, *args)
                } catch (e: IllegalFormatException) {
                    Log.e(
                        "PlayCore",
                        format.toString().length.let { if (it != 0) "Unable to format ".plus(format) else "Unable to format " },
                        e
                    )
                    // On a bad format, the raw message is kept with the arguments joined by ", "
                    // right after it. For example, "%d x" with args 1 and 2 becomes "%d x1, 2".
                    val join = TextUtils.join(", ", args)
                    format = StringBuilder(
                        format.toString().length + 3 + join.length
                    ).append(format).append("").append(join).append("")
                        .toString()
                }
            }
            // For tag "T " and formatted message "3 items", the result is "T 3 items".
            return StringBuilder(tag.toString().length + 3 + format.toString().length).append(tag).append("")
                .append(format)
                .toString()
        }
    }

}
