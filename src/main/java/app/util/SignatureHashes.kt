package app.util

import android.content.pm.Signature
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Each signing certificate's SHA-256 digest in lower-case hex, in the given order; no signatures
 * give an empty list.
 */
@Throws(NoSuchAlgorithmException::class)
fun Array<out Signature>?.toHashList(): List<String> =
    orEmpty().map { signature ->
        MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
