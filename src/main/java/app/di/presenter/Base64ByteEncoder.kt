/*
 * Turns a byte array into an Android Base64 string with default flags.
 */
package app.di.presenter

import android.util.Base64

class Base64ByteEncoder : ByteEncoder {

    override fun encode(input: ByteArray): String {
        return Base64.encodeToString(input, Base64.DEFAULT)
    }
}
