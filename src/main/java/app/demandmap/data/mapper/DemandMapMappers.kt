package app.demandmap.data.mapper

import javax.inject.Provider

// The demand map's mappers, one for the whole app each, as the demand map's graph names them.

/** Maps the V2 demand polygons: the chunked polygons response to the map's zones. */
typealias PolygonMapper = zones.map.PolygonsMapper

/** Maps the zones' coordinates. */
class CoordinatesMapper

/** Maps a zone's type. */
class ZoneTypeMapper

/** Maps a zone's colour. */
class ColorMapper

class PolygonMapperFactory : Provider<PolygonMapper> {
    private val mapper = PolygonMapper()
    override fun get() = mapper

    object InstanceHolder {
        @JvmField val INSTANCE = PolygonMapperFactory()
    }
}

class CoordinatesMapperFactory : Provider<CoordinatesMapper> {
    private val mapper = CoordinatesMapper()
    override fun get() = mapper

    object InstanceHolder {
        @JvmField val INSTANCE = CoordinatesMapperFactory()
    }
}

class ZoneTypeMapperFactory : Provider<ZoneTypeMapper> {
    private val mapper = ZoneTypeMapper()
    override fun get() = mapper

    object InstanceHolder {
        @JvmField val INSTANCE = ZoneTypeMapperFactory()
    }
}

class ColorMapperFactory : Provider<ColorMapper> {
    private val mapper = ColorMapper()
    override fun get() = mapper

    object InstanceHolder {
        @JvmField val INSTANCE = ColorMapperFactory()
    }
}
