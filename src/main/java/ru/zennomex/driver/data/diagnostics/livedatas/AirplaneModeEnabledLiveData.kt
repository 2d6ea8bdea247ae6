package ru.zennomex.driver.data.diagnostics.livedatas

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.analytics5.EventSink
import ru.zennomex.driver.R

class AirplaneModeEnabledLiveData(context: Context, supportLog: EventSink) : SystemStateLiveData(
    context, supportLog, Intent.ACTION_AIRPLANE_MODE_CHANGED, R.string.log_airplane_mode_on, R.string.log_airplane_mode_off
) {
    override fun read() = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
}
