/*
 * Hashes a file by reading it whole into memory, appending a fixed byte string, taking the MD5
 * digest and returning it as 32 lowercase hex characters.
 */
package app.camera5

import camera.HashComputer
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

class FileHashCalculator : HashComputer {

    override fun computeHash(fileUrl: String): String {

        // Throws if the path cannot be read.
        val fileBytes = File(fileUrl).readBytes()
        val random = "FILE_HASH_SALT_PLACEHOLDER".toByteArray()

        val mixedBytes = fileBytes + random

        val hash = MessageDigest.getInstance("MD5").run {
            reset()
            update(mixedBytes)
            digest()
        }
        // BigInteger(1, …) treats the digest as positive, and toString(16) drops leading zeros, so
        // a digest starting with byte 0x0a gives 31 characters until padStart restores the zero.
        return BigInteger(1, hash)
            .toString(16)
            .padStart(length = 32, padChar = '0')
    }
}
