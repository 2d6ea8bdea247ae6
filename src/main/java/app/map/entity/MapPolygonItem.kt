package app.map.entity

/** A zone drawn on the demand map (DemandMapViewModel.zones). */
class MapPolygonItem
