/*
 * Queries the Gservices content provider for its android_id row and returns that value re-encoded
 * as lowercase hex. It returns null when the provider is absent, gives no usable row or unparsable
 * text, or when any step throws.
 */
package app.device.identity

import android.database.Cursor
import android.net.Uri

class GservicesAndroidIdProvider(
    private val holder: GservicesResolverHolder,
) : () -> String? {

    override fun invoke(): String? {
        var localId: String? = null
        try {
            val gsfUri: Uri = Uri.parse("content://com.google.android.gsf.gservices")
            val ANDROID_ID = "android_id"
            val params = arrayOf(ANDROID_ID)
            // The key is passed as the selection arguments, while projection, selection and sort
            // order are left null.
            val cursor: Cursor? = holder.resolver.query(gsfUri, null, null, params, null)
            if (cursor != null) {
                // The value is read from column index 1, so a cursor with no first row or with
                // fewer than two columns yields null.
                if (!cursor.moveToFirst() || cursor.columnCount < 2) {
                    cursor.close()
                    return null
                }
                try {
                    // The text is parsed as a signed decimal long and printed as unsigned hex; for
                    // example "255" gives "ff" and "-1" gives "ffffffffffffffff".
                    localId = java.lang.Long.toHexString(
                        java.lang.Long.parseLong(cursor.getString(1))
                    )
                } catch (ex: NumberFormatException) {
                    cursor.close()
                    return null
                }
            }
            if (cursor != null) {
                cursor.close()
            }
        } catch (exc: Exception) {
            // Gservices provider unavailable: no id
        }
        return localId
    }
}
