package network

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.network2.CellularGeneration
import util.runOrDefault

object NetworkUtils {
    /** Whether the device's mobile data runs on 4G (LTE); false where the phone state can't be read. */
    @JvmStatic
    fun isLte(context: Context): Boolean = runOrDefault(false) {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        CellularGeneration.generationName(telephony.dataNetworkType) == "4G"
    }

    /** The file-level isMobileDataEnabled for Java callers that name this object. */
    @JvmStatic
    fun isMobileDataEnabled(connectivityManager: ConnectivityManager?): Boolean = network.isMobileDataEnabled(connectivityManager)
}
