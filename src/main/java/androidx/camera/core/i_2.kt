/*
 * Gathers several unrelated helpers behind one class. It writes Glide data to files (a raw
 * ByteBuffer or a GIF drawable), encodes Data Matrix base-256 codewords, supplies a no-op SLF4J
 * logger factory and an analytics logger that only prints a debug line, and parses TIFF/Exif tag
 * directories. It also builds dialog models and a close action, and shows the SMS code screen. The
 * TIFF path runs k, which fixes the reader's byte order and the first directory offset, then g,
 * which walks each directory recursively, then h, which stores one tag's value. Along that path g
 * shares the reader's byte order and a set of visited offsets.
 */
package androidx.camera.core

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.drew.imaging.tiff.TiffDataFormat
import com.drew.imaging.tiff.TiffProcessingException
import com.drew.lang.Rational
import com.drew.lang.RandomAccessReader
import com.drew.metadata.StringValue
import com.drew.metadata.exif.ExifIFD0Directory
import com.drew.metadata.exif.ExifImageDirectory
import com.drew.metadata.exif.ExifThumbnailDirectory
import com.drew.metadata.exif.PanasonicRawIFD0Directory
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import datamatrix.EncoderContext
import documents.DocumentType
import app.share.OpenRequest
import app.share.ShareTarget
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger
import app.renletec.TitledButtonModel as ActiveOrderDialogState
import app.renletec.TitledButtonModel.ModelBuilder as ActiveOrderDialogModel
import app.dialog2.CloseAction
import app.order9.DialogState
import ru.zennomex.driver.R
import app.documents.sms.SmsCodeFragment

/**
 * Only the Glide file encode reads a: 2 treats the data as a ByteBuffer, and any other value
 * treats it as a GIF resource. No other member reads it.
 */
class i_2(@JvmField val a: Int) : Encoder<Any>, datamatrix.Encoder, ILoggerFactory, AnalyticsEventLogger {

    /**
     * Every name gets the same no-op logger, so anything logged through this factory is discarded.
     */
    override fun getLogger(name: String): Logger {
        return NOPLogger.NOP_LOGGER
    }

    fun b(consumer: okhttp3.OkHttpClient.Builder, value: okhttp3.Interceptor) {
        // The interceptor is added only on the MEIZU_M5 model. On other devices the call does nothing.
        if ("MEIZU_M5" == Build.MODEL) {
            consumer.addInterceptor(value)
        }
    }

    fun c(type: DocumentType, text: String): CloseAction.WebViewClicked {
        // The document type is passed as its ordinal, so reordering the DocumentType constants
        // changes the value sent.
        return CloseAction.WebViewClicked(OpenRequest.OpenSource(ShareTarget.Type(type.ordinal, text)))
    }

    override fun encode(context: EncoderContext) {
        // Index 0 is a placeholder that reserves the length-header slot. It is overwritten below
        // or left as zero.
        val builder = StringBuilder().append('\u0000')
        // Characters are copied until input ends or the lookahead check below gives up. The
        // current character is always appended before that check, so it belongs to this segment.
        while (context.hasMore()) {
            builder.append(context.currentChar())
            val position = ++context.pos
            // Any result other than 5 sets newEncoding to 0 and ends the segment after the
            // character just taken.
            if (g6.b_2.z(context.msg, position, 5) != 5) {
                context.newEncoding = 0
                break
            }
        }
        // The placeholder is not data, so it is left out of the count.
        val dataCount = builder.length - 1
        // The size counts one header codeword plus the data, on top of the codewords already
        // emitted.
        val currentSize = context.codewordCount + dataCount + 1
        context.updateSymbolInfo(currentSize)
        // The symbol is sized first, so this tells whether the chosen symbol has room left after
        // this segment.
        val mustPad = context.symbolInfo.dataCapacity - currentSize > 0
        // With no further input and an exact fit, the header stays at its zero placeholder.
        if (context.hasMore() || mustPad) {
            // Length header: one char up to 249, otherwise two chars
            if (dataCount <= 249) {
                builder.setCharAt(0, dataCount.toChar())
            } else {
                // For 1555 the first header char is 1555 / 250 + 249 = 255, the largest value that
                // fits one byte. Longer segments throw.
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: $dataCount")
                }
                // For 300 data chars the header becomes 250 followed by 50, because 300 / 250 +
                // 249 = 250 and 300 % 250 = 50.
                builder.setCharAt(0, (dataCount / 250 + 249).toChar())
                builder.insert(1, (dataCount % 250).toChar())
            }
        }
        val length = builder.length
        for (index in 0 until length) {
            val charAt = builder[index]
            // Randomize each codeword by its position
            var randomized = (context.codewordCount + 1) * 149 % 255 + 1 + charAt.code
            // Wraps into one byte, so 350 becomes 94.
            if (randomized > 255) {
                randomized -= 256
            }
            context.codewords.append(randomized.toChar())
        }
    }

    fun f(activeOrderDialogModel: ActiveOrderDialogModel): ActiveOrderDialogState {
        return activeOrderDialogModel.build()
    }

    /**
     * The dialog model the active order screen's factory builds (ComponentFactory): one primary
     * button, a secondary one only with a text; an explicit button lays the buttons out side by side.
     */
    fun f(dialogState: DialogState): ActiveOrderDialogState = ActiveOrderDialogState(
        dialogState.id, dialogState.title, dialogState.subTitle, dialogState.primaryBtnText, null, null, false, true,
        dialogState.secondaryBtnText, dialogState.secondaryBtnIcon, null, dialogState.secondaryBtnIcon != null,
        dialogState.secondaryBtnText != null, !dialogState.addExplicitButton, null, null
    )

    override fun logEvent(name: String, params: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        return when (a) {
            2 -> {
                // The data must be a ByteBuffer here, or the cast throws ClassCastException before
                // anything is written.
                val buffer = data as ByteBuffer
                try {
                    ByteBufferUtil.toFile(buffer, file)
                    true
                } catch (e: IOException) {
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e)
                    }
                    // A write failure returns false instead of throwing. The message is logged
                    // only when debug logging is on for this tag.
                    false
                }
            }
            else -> {
                val drawable = (data as Resource<*>).get() as GifDrawable
                try {
                    // A read-only view has its own position, so writing it out leaves the
                    // drawable's buffer position as it was.
                    ByteBufferUtil.toFile(drawable.buffer.asReadOnlyBuffer(), file)
                    true
                } catch (e: IOException) {
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
                    }
                    false
                }
            }
        }
    }

    @Throws(TiffProcessingException::class, IOException::class)
    fun k(reader: RandomAccessReader, handler: y9.a_2, tiffHeaderOffset: Int) {
        // Byte order mark: "MM" is Motorola, "II" is Intel
        val byteOrderIdentifier = reader.getInt16(tiffHeaderOffset).toInt()
        // The byte order is set on the shared reader before anything else is read, and every later
        // multi-byte read depends on it.
        if (byteOrderIdentifier == 19789) {
            reader.setMotorolaByteOrder(true)
        } else {
            if (byteOrderIdentifier != 18761) {
                throw TiffProcessingException(
                    "Unclear distinction between Motorola/Intel byte ordering: $byteOrderIdentifier"
                )
            }
            reader.setMotorolaByteOrder(false)
        }
        // The marker sits right after the two byte-order bytes.
        var markerOffset = tiffHeaderOffset + 2
        val marker = reader.getUInt16(markerOffset)
        // 42 and the two other accepted markers start with ExifIFD0Directory, while 85 starts with PanasonicRawIFD0Directory.
        // Any other value throws.
        if (marker != 42) {
            if (marker == 85) {
                handler.e(PanasonicRawIFD0Directory::class.java)
            } else {
                if (marker != 20306 && marker != 21330) {
                    throw TiffProcessingException(String.format("Unexpected TIFF marker: 0x%X", marker))
                }
                handler.e(ExifIFD0Directory::class.java)
            }
        } else {
            handler.e(ExifIFD0Directory::class.java)
        }
        // The stored offset is relative to the TIFF header, so the header's position is added to
        // it.
        var firstIfdOffset = reader.getInt32(tiffHeaderOffset + 4) + tiffHeaderOffset
        // With the header at 0 and a bad stored offset, markerOffset becomes 4 and the walk falls
        // back to offset 8.
        if (firstIfdOffset >= reader.length - 1L) {
            handler.warn("First IFD offset is beyond the end of the TIFF data segment -- trying default offset")
            markerOffset += 2
            firstIfdOffset = markerOffset + 4
        }
        // A new visited-offset set is made for each parse, so repeat calls do not skip each
        // other's directories.
        g(handler, reader, HashSet<Int>(), firstIfdOffset, tiffHeaderOffset)
    }

    fun l(
        containerViewId: Int,
        fragmentManager: androidx.fragment.app.FragmentManager,
        phone: String,
        documentHash: String,
        allowNextCodeAfter: Long,
        documentsIds: List<String>
    ) {
        val fragment: Fragment = SmsCodeFragment()
        // The id list goes into the bundle as a String array.
        fragment.arguments = bundleOf(
            "ARG_RECEIVE_PHONE" to phone,
            "ARG_DOCUMENT_HASH" to documentHash,
            "ARG_ALLOW_NEXT_CODE_AFTER" to allowNextCodeAfter,
            "ARG_DOCUMENT_IDS" to documentsIds.toTypedArray()
        )
        val transaction = fragmentManager.beginTransaction()
        // The enter and pop-exit animations are 0, so only leaving this screen and returning to
        // the previous one are animated.
        transaction.setCustomAnimations(0, R.anim.documents_screen_fade_out, R.anim.documents_screen_fade_in, 0)
        transaction.replace(containerViewId, fragment, "SmsCodeSingDocumentsFragment")
        // The back-stack name matches the tag, so popping by that name removes this screen.
        transaction.addToBackStack("SmsCodeSingDocumentsFragment")
        transaction.commit()
    }

    fun m(options: Options): EncodeStrategy {
        // SOURCE is returned no matter what options are passed.
        return EncodeStrategy.SOURCE
    }

    fun d(shapePath: com.google.android.material.shape.ShapePath, angle: Float, interpolation: Float, radius: Float) {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun g(
            handler: y9.a_2,
            reader: RandomAccessReader,
            processedIfdOffsets: MutableSet<Int>,
            ifdOffset: Int,
            tiffHeaderOffset: Int
        ) {
            // Stays null unless this directory flips the byte order. The finally block restores
            // the order only when it is set.
            var savedByteOrder: Boolean? = null
            try {
                // Already-visited offsets are skipped, which stops offset loops from recursing
                // forever. The finally block still calls endingIFD for such a skip.
                if (processedIfdOffsets.contains(Integer.valueOf(ifdOffset))) {
                    return
                }
                // The offset is marked visited before the bounds check, so a bad offset is warned
                // about only once.
                processedIfdOffsets.add(Integer.valueOf(ifdOffset))
                if (ifdOffset >= reader.length || ifdOffset < 0) {
                    handler.warn("Ignored IFD marked to start outside data segment")
                    return
                }
                var directoryEntryCount = reader.getUInt16(ifdOffset)
                // An entry count that only fits the other byte order means the IFD uses the opposite byte order
                if (directoryEntryCount > 255 && (directoryEntryCount and 255) == 0) {
                    savedByteOrder = reader.isMotorolaByteOrder
                    directoryEntryCount = directoryEntryCount shr 8
                    reader.setMotorolaByteOrder(!reader.isMotorolaByteOrder)
                }
                val dirTagEntryBytes = directoryEntryCount * 12
                // Each directory holds a 2-byte count, 12 bytes per entry and a 4-byte next
                // pointer. Three entries at offset 8 end at 8 + 2 + 36 + 4 = 50.
                val ifdEnd = dirTagEntryBytes + 2 + 4 + ifdOffset
                if (ifdEnd > reader.length) {
                    handler.warn("Illegally sized IFD")
                    return
                }
                var errorsOnThisDirectory = 0
                for (tagNumber in 0 until directoryEntryCount) {
                    // Each 12-byte entry holds the tag id, the format code, the component count
                    // and then the value or its pointer.
                    val tagOffset = ifdOffset + 2 + 12 * tagNumber
                    val tagId = reader.getUInt16(tagOffset)
                    val formatCode = reader.getUInt16(tagOffset + 2)
                    val format: TiffDataFormat? = when (formatCode) {
                        1 -> TiffDataFormat.INT8_U
                        2 -> TiffDataFormat.STRING
                        3 -> TiffDataFormat.INT16_U
                        4 -> TiffDataFormat.INT32_U
                        5 -> TiffDataFormat.RATIONAL_U
                        6 -> TiffDataFormat.INT8_S
                        7 -> TiffDataFormat.UNDEFINED
                        8 -> TiffDataFormat.INT16_S
                        9 -> TiffDataFormat.INT32_S
                        10 -> TiffDataFormat.RATIONAL_S
                        11 -> TiffDataFormat.SINGLE
                        12 -> TiffDataFormat.DOUBLE
                        else -> null
                    }
                    val componentCount = reader.getUInt32(tagOffset + 4)
                    val totalSizeBytes: Long
                    if (format == null) {
                        // Format 13 counts 4 bytes per component and format 0 counts no bytes.
                        // Both then reach h, which reports them as invalid unless they are taken
                        // as a sub-directory or by custom processing.
                        val unknownFormatSizeBytes: Long? = when (formatCode) {
                            13 -> componentCount * 4L
                            0 -> 0L
                            else -> null
                        }
                        if (unknownFormatSizeBytes == null) {
                            handler.error(
                                String.format(
                                    "Invalid TIFF tag format code %d for tag 0x%04X",
                                    formatCode,
                                    tagId
                                )
                            )
                            // The sixth unknown format code in one directory ends that directory,
                            // skipping its remaining entries and its next pointer.
                            if (++errorsOnThisDirectory > 5) {
                                handler.warn("Stopping processing as too many errors seen in TIFF IFD")
                                return
                            }
                            continue
                        }
                        totalSizeBytes = unknownFormatSizeBytes
                    } else {
                        totalSizeBytes = format.componentSizeBytes * componentCount
                    }
                    val valueOffset: Long
                    // Values longer than four bytes are stored elsewhere and referenced by an offset
                    if (totalSizeBytes > 4) {
                        val pointerOffset = reader.getUInt32(tagOffset + 8)
                        if (pointerOffset + totalSizeBytes > reader.length) {
                            handler.warn("Illegal TIFF tag pointer offset")
                            continue
                        }
                        // Pointed-to values are also relative to the TIFF header.
                        valueOffset = tiffHeaderOffset + pointerOffset
                    } else {
                        valueOffset = (tagOffset + 8).toLong()
                    }
                    if (valueOffset < 0 || valueOffset > reader.length) {
                        handler.warn("Illegal TIFF tag pointer offset")
                        continue
                    }
                    // A negative size can only come from overflow of the component count times the
                    // component size, so such an entry is skipped.
                    if (totalSizeBytes < 0 || valueOffset + totalSizeBytes > reader.length) {
                        handler.error("Illegal number of bytes for TIFF tag data: $totalSizeBytes")
                        continue
                    }
                    var isSubIfd = false
                    // Only entries made entirely of 4-byte components can be sub-directory
                    // pointers. tryEnterSubIfd is asked once per component.
                    if (totalSizeBytes == 4 * componentCount) {
                        for (i in 0 until componentCount) {
                            if (handler.tryEnterSubIfd(tagId)) {
                                val subDirOffset = reader.getInt32((i * 4 + valueOffset).toInt()) + tiffHeaderOffset
                                // The sub-directory is walked with the same visited set, so cycles
                                // across nested directories are caught too.
                                g(handler, reader, processedIfdOffsets, subDirOffset, tiffHeaderOffset)
                                isSubIfd = true
                            }
                        }
                    }
                    // A tag is stored generically by h only when it was neither a sub-directory
                    // nor taken by customProcessTag.
                    if (!isSubIfd && !handler.customProcessTag(
                            valueOffset.toInt(),
                            processedIfdOffsets,
                            tiffHeaderOffset,
                            reader,
                            tagId, totalSizeBytes.toInt()
                        )
                    ) {
                        h(handler, tagId, valueOffset.toInt(), componentCount.toInt(), formatCode, reader)
                    }
                }
                // The next-directory pointer follows the last entry, at the same place used for
                // the size check above.
                val nextIfdOffset = reader.getInt32(ifdOffset + 2 + dirTagEntryBytes)
                if (nextIfdOffset == 0) {
                    return
                }
                val nextDirectoryOffset = nextIfdOffset + tiffHeaderOffset
                // A zero pointer and a pointer past the data both end the chain quietly, without a
                // warning.
                if (nextDirectoryOffset >= reader.length) {
                    return
                }
                // Only follow offsets that move forward
                if (nextDirectoryOffset >= ifdOffset) {
                    val dir = handler.c
                    val hasFollowerIfd: Boolean
                    // Exif IFD0 and image directories pass the next directory class to handler.e.
                    // Tag 297 decides which class is passed.
                    if (dir is ExifIFD0Directory || dir is ExifImageDirectory) {
                        // A directory holding tag 297 is followed by an image directory, otherwise by a thumbnail directory
                        if (dir.containsTag(297)) {
                            handler.e(ExifImageDirectory::class.java)
                        } else {
                            handler.e(ExifThumbnailDirectory::class.java)
                        }
                        hasFollowerIfd = true
                    } else {
                        // A thumbnail directory follows its next pointer without calling
                        // handler.e. Any other directory type ends the chain.
                        hasFollowerIfd = dir is ExifThumbnailDirectory
                    }
                    if (hasFollowerIfd) {
                        g(handler, reader, processedIfdOffsets, nextDirectoryOffset, tiffHeaderOffset)
                    }
                }
            } finally {
                // Runs on every exit, including the early returns and the error stop, so each call
                // to g pairs with one endingIFD.
                handler.endingIFD()
                savedByteOrder?.let { reader.setMotorolaByteOrder(it) }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun h(
            directory: y9.a_2,
            tagId: Int,
            tagValueOffset: Int,
            componentCount: Int,
            formatCode: Int,
            reader: RandomAccessReader
        ) {
            // Each format stores a single value when componentCount is 1 and an array otherwise.
            // Unsigned formats are widened by one type: 8-bit to Short, 16-bit to Int and 32-bit
            // to Long.
            when (formatCode) {
                1 -> {
                    if (componentCount == 1) {
                        // The mask keeps byte values unsigned in 0..255. Format 6 below keeps them
                        // signed. getByte checks the index first.
                        val byteValue = (reader.getByte(tagValueOffset).toInt() and 0xFF).toShort()
                        directory.c.setObject(tagId, byteValue.toInt())
                    } else {
                        // A count of 0 stores an empty array here. The rational formats 5 and 10
                        // store nothing for a count of 0.
                        val byteArray = ShortArray(componentCount)
                        var i = 0
                        while (i < componentCount) {
                            byteArray[i] = reader.getUInt8(tagValueOffset + i)
                            i++
                        }
                        directory.c.setObjectArray(tagId, byteArray)
                    }
                }
                2 -> {
                    // The value is read up to the first zero byte, or up to componentCount bytes
                    // if there is none.
                    val byteValueAscii = StringValue(reader.getNullTerminatedBytes(tagValueOffset, componentCount), null)
                    directory.c.setStringValue(tagId, byteValueAscii)
                }
                3 -> {
                    if (componentCount == 1) {
                        // An unsigned 16-bit value is stored as an Int, so 0xFFFF reads as 65535.
                        val shortValue = reader.getUInt16(tagValueOffset)
                        directory.c.setObject(tagId, shortValue)
                    } else {
                        val shortArray = IntArray(componentCount)
                        var i = 0
                        while (i < componentCount) {
                            shortArray[i] = reader.getUInt16(tagValueOffset + i * 2)
                            i++
                        }
                        directory.c.setObjectArray(tagId, shortArray)
                    }
                }
                4 -> {
                    if (componentCount == 1) {
                        val longValue = reader.getUInt32(tagValueOffset)
                        directory.c.setObject(tagId, longValue)
                    } else {
                        val longArray = LongArray(componentCount)
                        var i = 0
                        while (i < componentCount) {
                            longArray[i] = reader.getUInt32(tagValueOffset + i * 4)
                            i++
                        }
                        directory.c.setObjectArray(tagId, longArray)
                    }
                }
                5 -> {
                    if (componentCount == 1) {
                        // Each rational takes 8 bytes, a numerator and then a denominator, both
                        // unsigned 32-bit.
                        val rational = Rational(reader.getUInt32(tagValueOffset), reader.getUInt32(tagValueOffset + 4))
                        directory.c.setObject(tagId, rational)
                    } else if (componentCount > 1) {
                        val rationalArray = arrayOfNulls<Rational>(componentCount)
                        for (j in 0 until componentCount) {
                            val numerator = reader.getUInt32(tagValueOffset + j * 8)
                            val denominator = reader.getUInt32(tagValueOffset + j * 8 + 4)
                            rationalArray[j] = Rational(numerator, denominator)
                        }
                        directory.c.setObjectArray(tagId, rationalArray)
                    }
                }
                6 -> {
                    if (componentCount == 1) {
                        // Unlike format 1, the byte keeps its sign, so 0xFF is stored as -1.
                        val byteValue = reader.getByte(tagValueOffset).toInt()
                        directory.c.setObject(tagId, byteValue)
                    } else {
                        val byteArray = ByteArray(componentCount)
                        var i = 0
                        while (i < componentCount) {
                            byteArray[i] = reader.getInt8(tagValueOffset + i)
                            i++
                        }
                        directory.c.setByteArray(tagId, byteArray)
                    }
                }
                7 -> {
                    // Undefined data is kept as raw bytes, with no conversion.
                    val byteArray = reader.getBytes(tagValueOffset, componentCount)
                    directory.c.setByteArray(tagId, byteArray)
                }
                8 -> {
                    if (componentCount == 1) {
                        val shortValue = reader.getInt16(tagValueOffset).toInt()
                        directory.c.setObject(tagId, shortValue)
                    } else {
                        val shortArray = ShortArray(componentCount)
                        var i = 0
                        while (i < componentCount) {
                            shortArray[i] = reader.getInt16(tagValueOffset + 2 * i)
                            i++
                        }
                        directory.c.setObjectArray(tagId, shortArray)
                    }
                }
                9 -> {
                    if (componentCount == 1) {
                        val shortValue = reader.getInt32(tagValueOffset)
                        directory.c.setObject(tagId, shortValue)
                    } else {
                        val shortArray = IntArray(componentCount)
                        var i = 0
                        while (i < componentCount) {
                            shortArray[i] = reader.getInt32(tagValueOffset + 4 * i)
                            i++
                        }
                        directory.c.setObjectArray(tagId, shortArray)
                    }
                }
                10 -> {
                    if (componentCount == 1) {
                        val rational = Rational(reader.getInt32(tagValueOffset).toLong(), reader.getInt32(tagValueOffset + 4).toLong())
                        directory.c.setObject(tagId, rational)
                    } else if (componentCount > 1) {
                        val rationalArray = arrayOfNulls<Rational>(componentCount)
                        for (j in 0 until componentCount) {
                            val numerator = reader.getInt32(tagValueOffset + j * 8).toLong()
                            val denominator = reader.getInt32(tagValueOffset + j * 8 + 4).toLong()
                            rationalArray[j] = Rational(numerator, denominator)
                        }
                        directory.c.setObjectArray(tagId, rationalArray)
                    }
                }
                11 -> {
                    if (componentCount == 1) {
                        val intVal = reader.getInt32(tagValueOffset)
                        // The single value is rebuilt from its raw int bits, while arrays use
                        // getFloat32. Both follow the reader's byte order.
                        val floatVal = java.lang.Float.intBitsToFloat(intVal)
                        directory.c.setObject(tagId, floatVal)
                    } else {
                        val floatArray = FloatArray(componentCount)
                        var i = 0
                        while (i < componentCount) {
                            floatArray[i] = reader.getFloat32(tagValueOffset + i * 4)
                            i++
                        }
                        directory.c.setObjectArray(tagId, floatArray)
                    }
                }
                12 -> {
                    if (componentCount == 1) {
                        val longVal = reader.getInt64(tagValueOffset)
                        // The double is rebuilt from its raw 64-bit pattern in the reader's byte
                        // order.
                        val doubleVal = java.lang.Double.longBitsToDouble(longVal)
                        directory.c.setObject(tagId, doubleVal)
                    } else {
                        val doubleArray = DoubleArray(componentCount)
                        var i = 0
                        while (i < componentCount) {
                            doubleArray[i] = reader.getDouble64(tagValueOffset + i * 8)
                            i++
                        }
                        directory.c.setObjectArray(tagId, doubleArray)
                    }
                }
                else -> directory.error(String.format("Invalid TIFF tag format code %d for tag 0x%04X", formatCode, tagId))
            }
        }
    }
}
