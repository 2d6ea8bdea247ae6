/*
 * Lists Wi-Fi channel widths, each with a readable representation string, and UNKNOWN as the
 * catch-all entry.
 */
package ru.zennomex.security.model

enum class WifiChannelBandwidth(val representation: String) {
    CHANNEL_WIDTH_20MHZ("20 MHZ"),
    CHANNEL_WIDTH_40MHZ("40 MHZ"),
    CHANNEL_WIDTH_80MHZ("80 MHZ"),
    CHANNEL_WIDTH_160MHZ("160 MHZ"),
    CHANNEL_WIDTH_80MHZ_PLUS_MHZ("160 MHZ(80MHZ+80MHZ)"),
    UNKNOWN("UNKNOWN")
}
