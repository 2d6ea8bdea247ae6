/*
 * Maps an Android telephony network type code to a generation label through a single when
 * expression, and also keeps a fixed list of VPN interface names in the companion object.
 */
package app.network2

import android.telephony.TelephonyManager

class CellularGeneration {

    companion object {

        val vpnInterfaces: List<String> = listOf("tun", "ppp", "pptp")

        /**
         * Several codes share each branch, and any code not listed falls to "UNKNOWN". For
         * example, NETWORK_TYPE_HSPA gives "3G" and -1 gives "UNKNOWN". The raw values 19 and 20
         * are matched directly next to the named constants.
         */
        fun generationName(networkType: Int): String =
            when (networkType) {
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_GSM,
                TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
                TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyManager.NETWORK_TYPE_IWLAN,
                19 -> "4G"
                20 -> "5G"
                else -> "UNKNOWN"
            }
    }
}
