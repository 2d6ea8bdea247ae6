package app.theme

/**
 * Maps a chunked surge-zones response to map polygons. It holds no state: its mapping body is
 * app.map.visibility.DispatchFunction kind 21, which the function is built with this mapper for.
 */
class ChunkedPolygonMapper
