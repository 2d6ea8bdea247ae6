package app.device

import android.content.Context
import app.core.request.StabilityLevel

/** The screen's size and density as the context's resources report them. */
class ContextInfoProvider(
    private val context: Context
) : DeviceSignalSource {
    override fun signals(): List<DeviceSignal> {
        val metrics = context.resources.displayMetrics
        return listOf(
            DeviceSignal("screen", "${metrics.widthPixels}x${metrics.heightPixels}"),
            DeviceSignal("density", metrics.densityDpi.toString(), StabilityLevel.OPTIMAL)
        )
    }
}
