package app.map.entity

/** A station marker on the demand map (DemandMapViewModel.stationMarkers). */
class MapPlacemark
