package systemservices

import android.content.Context
import android.os.PowerManager

/** The system's PowerManager. */
val Context.powerManager: PowerManager
    get() = getSystemService(Context.POWER_SERVICE) as PowerManager
