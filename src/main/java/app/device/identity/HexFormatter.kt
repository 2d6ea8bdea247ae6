/*
 * Formats one byte as two lowercase hex digits; a negative byte such as -1 gives "ff".
 */
package app.device.identity

internal object HexFormatter : (Byte) -> String {
    override fun invoke(p1: Byte): String {
        return String.format("%02x", p1)
    }
}
