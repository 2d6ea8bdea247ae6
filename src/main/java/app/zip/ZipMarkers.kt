package app.zip

import app.bytes2.j_2

object ZipMarkers {
    /**
     * Created once, when ZipMarkers is first accessed, and shared afterward.
     */
    val marker: j_2 = j_2.e.b("000000ffff")
}
