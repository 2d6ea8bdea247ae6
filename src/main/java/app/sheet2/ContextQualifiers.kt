package app.sheet2

import android.content.Context

/** Whether this context's screen is a tablet's ([DeviceQualifiers.isTablet]). */
val Context.isTablet: Boolean get() = DeviceQualifiers.isTablet(this)

/** Whether this context's screen is in landscape ([DeviceQualifiers.isLandscape]); false without a context. */
val Context?.isLandscape: Boolean get() = this != null && DeviceQualifiers.isLandscape(this)
