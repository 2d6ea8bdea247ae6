package ru.zennomex.driver.data.diagnostics.livedatas

import android.content.Context
import android.net.wifi.WifiManager
import app.analytics5.EventSink
import ru.zennomex.driver.R

class WiFiEnabledLiveData(context: Context, supportLog: EventSink) : SystemStateLiveData(
    context, supportLog, WifiManager.WIFI_STATE_CHANGED_ACTION, R.string.log_wifi_on, R.string.log_wifi_off
) {
    override fun read() = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
}
