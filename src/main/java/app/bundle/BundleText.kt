/*
 * Wraps a Bundle as a CharSequence whose string form is the bundle written into a Parcel,
 * marshalled to raw bytes and Base64-encoded. from() is a shorthand for the constructor.
 */
package app.bundle

import android.os.Bundle
import android.os.Parcel
import android.util.Base64

class BundleText constructor(val bundle: Bundle) : CharSequence {

    override val length: Int
        get() = 0

    override fun get(index: Int): Char {
        return 0.toChar()
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return this
    }

    override fun toString(): String {
        val bytes = bundle.toBytes()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    private fun Bundle.toBytes(): ByteArray {
        val p = Parcel.obtain()
        p.writeBundle(this)
        // The bytes are taken before recycle() hands the Parcel back to the pool.
        val bytes = p.marshall()
        p.recycle()

        return bytes
    }

    companion object {

        val TAG: String = BundleText::class.java.name

        fun from(bundle: Bundle): BundleText = BundleText(bundle)
    }
}
