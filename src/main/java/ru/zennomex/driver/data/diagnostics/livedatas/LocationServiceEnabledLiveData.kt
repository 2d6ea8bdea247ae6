package ru.zennomex.driver.data.diagnostics.livedatas

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import app.analytics5.EventSink
import ru.zennomex.driver.R

class LocationServiceEnabledLiveData(context: Context, supportLog: EventSink) : SystemStateLiveData(
    context, supportLog, LocationManager.PROVIDERS_CHANGED_ACTION,
    R.string.log_location_service_on, R.string.log_location_service_off
) {
    override fun read() =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
}
