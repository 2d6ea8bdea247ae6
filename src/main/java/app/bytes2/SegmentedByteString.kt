/*
 * Presents several byte arrays as one immutable ByteString without joining them: segments holds
 * the arrays and directory maps logical positions to each array's live window. The superclass gets
 * an empty array, so every size, lookup, comparison, hash and output override here works over
 * segments and directory. Lookups take a segment index from CoroutineUtils.segment, subtract the
 * bytes of earlier segments and add that segment's start offset. Text conversions flatten to a
 * plain ByteString first, while write lends the arrays to an okio Buffer.
 */
package app.bytes2

import byteutil.ByteUtil
import coroutines.CoroutineUtils
import java.security.MessageDigest
import okio.Buffer
import okio.ByteString
import okio.Segment

/**
 * Example layout: segments of 3 and 5 live bytes starting at offsets 2 and 0 give directory [3, 8,
 * 2, 0], so size is 8 and logical byte 4 is segments[1][4 - 3 + 0].
 */
class SegmentedByteString(
    @Transient @JvmField val segments: Array<ByteArray>,

    /**
     * Cumulative segment sizes followed by segment offsets. `directory[s]` holds the number of
     * bytes contained in segment `s` and the preceding segments; `directory[segments.size + s]`
     * holds the offset of segment `s`'s data within its array.
     */
    @Transient @JvmField val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {
    /**
     * Returns a copy as a non-segmented byte string.
     */
    fun toByteString(): ByteString = ByteString(toByteArray())

    override fun base64(): String = toByteString().base64()

    /**
     * pos holds the cumulative size of the preceding segments, so nextSegmentOffset - pos is this
     * segment's live byte count.
     */
    override fun digest(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        val segmentCount = segments.size
        var pos = 0
        var s = 0
        while (s < segmentCount) {
            val segmentOffset = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            digest.update(segments[s], segmentOffset, nextSegmentOffset - pos)
            pos = nextSegmentOffset
            s++
        }
        return ByteString(digest.digest())
    }

    /**
     * With no segments this reads directory[-1] and throws ArrayIndexOutOfBoundsException.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    override fun hex(): String = toByteString().hex()

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            // Any ByteString, segmented or not, with the same length and bytes is equal; the
            // comparison runs piece by piece without flattening this string.
            other is ByteString -> other.size == size && rangeEquals(0, other, 0, size)
            else -> false
        }
    }

    override fun getByte(pos: Int): Byte {
        ByteUtil.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = CoroutineUtils.segment(this, pos)
        // Segment 0 has no preceding bytes. In the example layout, pos 4 gives segment 1,
        // segmentOffset 3 and segmentPos 0, so index 1 of segments[1].
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    /** Returns a copy of the backing byte arrays. */
    override fun toByteArray(): ByteArray {
        val result = ByteArray(size)
        val segmentCount = segments.size
        var pos = 0
        var s = 0
        var offsetSum = 0
        // offsetSum and pos grow by the same segment size each pass, so each window lands right
        // after the previous one.
        while (s < segmentCount) {
            val segmentOffset = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            val segmentSize = nextSegmentOffset - pos
            segments[s].copyInto(result, offsetSum, segmentOffset, segmentOffset + segmentSize)
            offsetSum += segmentSize
            pos = nextSegmentOffset
            s++
        }
        return result
    }

    override fun hashCode(): Int {
        // hash is the superclass cache and 0 means not yet computed, so a string whose hash really
        // is 0 is rehashed on every call.
        var result = hash
        if (result != 0) return result

        // Equivalent to toByteArray().contentHashCode().
        var h = 1

        val segmentCount = segments.size
        var pos = 0
        var s = 0
        while (s < segmentCount) {
            val segmentOffset = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]

            val segment = segments[s]
            val start = segmentOffset
            val end = nextSegmentOffset - pos + segmentOffset
            for (i in start until end) {
                h = 31 * h + segment[i]
            }

            pos = nextSegmentOffset
            s++
        }

        hash = h
        return h
    }

    override fun toString() = toByteString().toString()

    override fun internalArray(): ByteArray = toByteArray()

    /**
     * Only this side's range is checked here; the bounds of other are left to other.rangeEquals.
     */
    override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        if (offset < 0 || offset > size - byteCount) return false
        val segment = CoroutineUtils.segment(this, offset)
        var pos = offset
        var otherPos = otherOffset
        val end = offset + byteCount
        var s = segment
        while (pos < end) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val nextSegmentOffset = directory[s]
            val segmentPos = directory[segments.size + s]
            // len stops at the requested end or this segment's end, whichever comes first; offset
            // 2 with byteCount 4 in the example layout compares 1 byte of segment 0, then 3 of
            // segment 1.
            val len = minOf(end, nextSegmentOffset) - pos
            if (!other.rangeEquals(otherPos, segments[s], segmentPos + (pos - segmentOffset), len)) {
                return false
            }
            otherPos += len
            pos += len
            s++
        }
        return true
    }

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        // Unlike the ByteString overload, both ranges are checked up front, so a negative or
        // overlong range on either side returns false.
        if (offset < 0 || offset > size - byteCount
            || otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }
        val segment = CoroutineUtils.segment(this, offset)
        var pos = offset
        var otherPos = otherOffset
        val end = offset + byteCount
        var s = segment
        while (pos < end) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val nextSegmentOffset = directory[s]
            val segmentPos = directory[segments.size + s]
            val len = minOf(end, nextSegmentOffset) - pos
            if (!ByteUtil.arrayRangeEquals(segments[s], segmentPos + (pos - segmentOffset), other, otherPos, len)
            ) {
                return false
            }
            otherPos += len
            pos += len
            s++
        }
        return true
    }

    override fun toLowercaseAscii(): ByteString = toByteString().toLowercaseAscii()

    /**
     * Each piece becomes an okio Segment pointing straight into the backing array, marked shared
     * and not owned, so no bytes are copied.
     */
    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        val segment = CoroutineUtils.segment(this, offset)
        var pos = offset
        val end = offset + byteCount
        var s = segment
        while (pos < end) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentPos = directory[s]
            val dataSegmentOffset = directory[segments.size + s]
            // segmentPos - segmentOffset + segmentOffset is just directory[s], capping len at the
            // end of the current segment.
            val len = minOf(end, segmentPos - segmentOffset + segmentOffset) - pos
            val dataSegment = Segment(
                data = segments[s],
                pos = pos - segmentOffset + dataSegmentOffset,
                limit = pos - segmentOffset + dataSegmentOffset + len,
                shared = true,
                owner = false
            )
            // An empty buffer gets this segment as a one-element circular list; otherwise it is
            // pushed after the tail, head.prev.
            if (buffer.head == null) {
                dataSegment.prev = dataSegment
                dataSegment.next = dataSegment
                buffer.head = dataSegment
            } else {
                buffer.head!!.prev!!.push(dataSegment)
            }
            pos += len
            s++
        }
        buffer.size += byteCount.toLong()
    }
}
