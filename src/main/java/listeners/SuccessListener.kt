package listeners

import com.google.android.gms.maps.GoogleMap

object SuccessListener {
    /** Takes a marker click and does nothing with it: the map shows no info window and does not move. */
    @JvmField
    val markerClickListener = GoogleMap.OnMarkerClickListener { true }
}
