/*
 * Computes a 128-bit hash of a string and returns it as hex text. hash encodes the string as UTF-8
 * and mixes it into two 64-bit lanes, h1 and h2, in 16-byte little-endian blocks. It then folds
 * the 1 to 15 leftover bytes into the same lanes, mixes in the length and passes each lane through
 * fmix. The lanes are cross-added before and after fmix, so each output half depends on both, and
 * all Long arithmetic relies on silent wrap-around.
 */
package app.hash

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets

/**
 * Holds no fields; each call works only on locals, so one instance can serve any number of
 * callers.
 */
class Hash128Hasher : Hasher {

    override fun hash(input: String): String {

        val bytes = input.toByteArray(StandardCharsets.UTF_8)
        // This counts UTF-16 chars rather than bytes.size, and finalization mixes in this count;
        // for ASCII text the two are equal.
        val length = input.length
        val C1 = -0x783c846eeebdac2bL
        val C2 = 0x4cf5ad432745937fL

        val buffer = ByteBuffer.wrap(bytes)
        // Little-endian order makes each 8-byte read treat the first byte as the lowest, which
        // matches the tail code below, where byte i goes to shift 8 * (i mod 8).
        buffer.order(ByteOrder.LITTLE_ENDIAN)

        var h1: Long = 0
        var h2: Long = 0

        // step 1: consume 16-byte blocks
        while (buffer.remaining() >= 16) {
            var k1 = buffer.long
            h1 = ((C1 * k1).rotateLeft(31) * C2) xor h1
            h1 = ((h1.rotateLeft(27) + h2) * 5) + 1390208809

            var k2: Long = buffer.long
            h2 = ((C2 * k2).rotateLeft(33) * C1) xor h2
            h2 = ((h2.rotateLeft(31) + h1) * 5) + 944331445
        }

        // step 2: process the final tail
        buffer.compact()
        // compact moves the unread tail to index 0 of the backing array and flip limits the buffer
        // to it. remaining() is then the tail length, 0 to 15, and get(i) reads tail byte i; a
        // 20-byte input leaves 4.
        buffer.flip()
        if (buffer.remaining() > 0) {
            var k1: Long = 0
            var k2: Long = 0
            // Tail bytes 0 to 7 form k1 and bytes 8 to 14 form k2, both little-endian. With 11
            // bytes, k1 is the first 8 read as one Long and k2 is b8 xor (b9 shl 8) xor (b10 shl
            // 16).
            when (buffer.remaining()) {
                15 -> {
                    // and(0xFF) stops a negative byte such as 0x80 from sign-extending into the
                    // higher bits before the shift.
                    k2 = k2 xor (buffer.get(14).toLong().and(0xFF) shl 48)
                    k2 = k2 xor (buffer.get(13).toLong().and(0xFF) shl 40)
                    k2 = k2 xor (buffer.get(12).toLong().and(0xFF) shl 32)
                    k2 = k2 xor (buffer.get(11).toLong().and(0xFF) shl 24)
                    k2 = k2 xor (buffer.get(10).toLong().and(0xFF) shl 16)
                    k2 = k2 xor (buffer.get(9).toLong().and(0xFF) shl 8)
                    k2 = k2 xor buffer.get(8).toLong().and(0xFF)
                    k1 = k1 xor buffer.long
                }
                14 -> {
                    k2 = k2 xor (buffer.get(13).toLong().and(0xFF) shl 40)
                    k2 = k2 xor (buffer.get(12).toLong().and(0xFF) shl 32)
                    k2 = k2 xor (buffer.get(11).toLong().and(0xFF) shl 24)
                    k2 = k2 xor (buffer.get(10).toLong().and(0xFF) shl 16)
                    k2 = k2 xor (buffer.get(9).toLong().and(0xFF) shl 8)
                    k2 = k2 xor buffer.get(8).toLong().and(0xFF)
                    k1 = k1 xor buffer.long
                }
                13 -> {
                    k2 = k2 xor (buffer.get(12).toLong().and(0xFF) shl 32)
                    k2 = k2 xor (buffer.get(11).toLong().and(0xFF) shl 24)
                    k2 = k2 xor (buffer.get(10).toLong().and(0xFF) shl 16)
                    k2 = k2 xor (buffer.get(9).toLong().and(0xFF) shl 8)
                    k2 = k2 xor buffer.get(8).toLong().and(0xFF)
                    k1 = k1 xor buffer.long
                }
                12 -> {
                    k2 = k2 xor (buffer.get(11).toLong().and(0xFF) shl 24)
                    k2 = k2 xor (buffer.get(10).toLong().and(0xFF) shl 16)
                    k2 = k2 xor (buffer.get(9).toLong().and(0xFF) shl 8)
                    k2 = k2 xor buffer.get(8).toLong().and(0xFF)
                    k1 = k1 xor buffer.long
                }
                11 -> {
                    k2 = k2 xor (buffer.get(10).toLong().and(0xFF) shl 16)
                    k2 = k2 xor (buffer.get(9).toLong().and(0xFF) shl 8)
                    k2 = k2 xor buffer.get(8).toLong().and(0xFF)
                    k1 = k1 xor buffer.long
                }
                10 -> {
                    k2 = k2 xor (buffer.get(9).toLong().and(0xFF) shl 8)
                    k2 = k2 xor buffer.get(8).toLong().and(0xFF)
                    k1 = k1 xor buffer.long
                }
                9 -> {
                    k2 = k2 xor buffer.get(8).toLong().and(0xFF)
                    k1 = k1 xor buffer.long
                }
                8 -> k1 = k1 xor buffer.long
                7 -> {
                    k1 = k1 xor (buffer.get(6).toLong().and(0xFF) shl 48)
                    k1 = k1 xor (buffer.get(5).toLong().and(0xFF) shl 40)
                    k1 = k1 xor (buffer.get(4).toLong().and(0xFF) shl 32)
                    k1 = k1 xor (buffer.get(3).toLong().and(0xFF) shl 24)
                    k1 = k1 xor (buffer.get(2).toLong().and(0xFF) shl 16)
                    k1 = k1 xor (buffer.get(1).toLong().and(0xFF) shl 8)
                    k1 = k1 xor buffer.get(0).toLong().and(0xFF)
                }
                6 -> {
                    k1 = k1 xor (buffer.get(5).toLong().and(0xFF) shl 40)
                    k1 = k1 xor (buffer.get(4).toLong().and(0xFF) shl 32)
                    k1 = k1 xor (buffer.get(3).toLong().and(0xFF) shl 24)
                    k1 = k1 xor (buffer.get(2).toLong().and(0xFF) shl 16)
                    k1 = k1 xor (buffer.get(1).toLong().and(0xFF) shl 8)
                    k1 = k1 xor buffer.get(0).toLong().and(0xFF)
                }
                5 -> {
                    k1 = k1 xor (buffer.get(4).toLong().and(0xFF) shl 32)
                    k1 = k1 xor (buffer.get(3).toLong().and(0xFF) shl 24)
                    k1 = k1 xor (buffer.get(2).toLong().and(0xFF) shl 16)
                    k1 = k1 xor (buffer.get(1).toLong().and(0xFF) shl 8)
                    k1 = k1 xor buffer.get(0).toLong().and(0xFF)
                }
                4 -> {
                    k1 = k1 xor (buffer.get(3).toLong().and(0xFF) shl 24)
                    k1 = k1 xor (buffer.get(2).toLong().and(0xFF) shl 16)
                    k1 = k1 xor (buffer.get(1).toLong().and(0xFF) shl 8)
                    k1 = k1 xor buffer.get(0).toLong().and(0xFF)
                }
                3 -> {
                    k1 = k1 xor (buffer.get(2).toLong().and(0xFF) shl 16)
                    k1 = k1 xor (buffer.get(1).toLong().and(0xFF) shl 8)
                    k1 = k1 xor buffer.get(0).toLong().and(0xFF)
                }
                2 -> {
                    k1 = k1 xor (buffer.get(1).toLong().and(0xFF) shl 8)
                    k1 = k1 xor buffer.get(0).toLong().and(0xFF)
                }
                1 -> k1 = k1 xor buffer.get(0).toLong().and(0xFF)
                else -> throw AssertionError("Code should not reach here!")
            }

            // For tails of 8 bytes or fewer k2 stays 0, and C2 * 0 is 0, so h2 is left unchanged
            // here.
            h1 = h1 xor ((C1 * k1).rotateLeft(31) * C2)
            h2 = h2 xor ((C2 * k2).rotateLeft(33) * C1)
        }

        // step 3: finalization
        h1 = h1 xor length.toLong()
        // The length separates inputs whose tails read as the same k1, such as "a" and "a"
        // followed by a NUL char: both give k1 = 0x61, but their lengths are 1 and 2.
        h2 = h2 xor length.toLong()
        // Order matters: h2 adds the already-updated h1, so h2 ends as old h1 plus twice old h2.
        h1 += h2
        h2 += h1

        h1 = fmix(h1)
        h2 = fmix(h2)

        h1 += h2
        h2 += h1
        val hash = LongArray(2)
        hash[0] = h1
        hash[1] = h2
        // toHexString prints each lane as unsigned hex without leading zeros, so the result is 2
        // to 32 chars with no separator. Empty input keeps h1 = h2 = 0 throughout and returns
        // "00".
        return hash.fold("") { carry, next -> carry + java.lang.Long.toHexString(next) }
    }

    /**
     * Alternates xor with the value shifted right (unsigned) by 33 and multiplication by an odd
     * constant. Each step is invertible mod 2^64, so fmix never maps two inputs to one, and
     * fmix(0) is 0.
     */
    fun fmix(k: Long): Long {
        var k = k
        val c1 = -0xae502812aa7333L
        val c2 = -0x3b314601e57a13adL
        k = k xor (k ushr 33)
        k *= c1
        k = k xor (k ushr 33)
        k *= c2
        k = k xor (k ushr 33)
        return k
    }
}
