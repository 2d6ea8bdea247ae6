package mapview

/** The map page's controller slot (MapFragment.mapController); nothing sets or calls it yet. */
interface MapController
