/*
 * Holds a fixed byte sequence, decoded from hex when ZipMarkers loads.
 */
package app.zip

import okio.ByteString as j_2
import okio.ByteString.Companion.decodeHex

object ZipMarkers {
    val marker: j_2 = "000000ffff".decodeHex()
}
