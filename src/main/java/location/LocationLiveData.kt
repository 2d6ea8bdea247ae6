package location

import android.location.Location
import androidx.lifecycle.v_2

/**
 * The device's last location as live data: camera.CallbackDispatcher kind 28 sets each fix it is
 * handed. Nothing in the app creates one yet.
 */
class LocationLiveData : v_2<Location>()
