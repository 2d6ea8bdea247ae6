/*
 * Immutable record of a connection's transports, cellular details and VPN state, with every flag
 * false and every string null by default.
 */
package app.network2

class NetworkType(
    val notConnected: Boolean = false,
    val hasCellular: Boolean = false,
    val hasWifi: Boolean = false,
    val hasBluetooth: Boolean = false,
    val hasEthernet: Boolean = false,
    val hasVpnTransport: Boolean = false,
    val cellularType: String? = null,
    val cellularClass: String? = null,
    val hasVpn: Boolean = false,
) {
    /**
     * The labels printed differ from the property names, e.g. hasCellular prints as
     * hasTransportCellular. A null cellularType prints as "null".
     */
    override fun toString(): String =
        String.format(
            "NetworkType(notConnected=%b, hasTransportCellular=%b, hasTransportWifi=%b, hasTransportBluetooth=%b, hasTransportEthernet=%b, hasTransportVpn=%b, cellularType=%s, cellularClass=%s, hasVpn=%b)",
            notConnected,
            hasCellular,
            hasWifi,
            hasBluetooth,
            hasEthernet,
            hasVpnTransport,
            cellularType,
            cellularClass,
            hasVpn
        )

    /**
     * Shared instances: DEFAULT keeps every default, and NOT_CONNECTED sets only notConnected to
     * true.
     */
    companion object {
        @JvmField val DEFAULT =
            NetworkType()
        @JvmField val NOT_CONNECTED =
            NetworkType(notConnected = true)
    }
}
