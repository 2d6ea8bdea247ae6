/*
 * Top-level native functions that Java sees as static methods of MapGlobal. They compute camera
 * positions that fit a geometry, convert between projection zoom and style zoom at a latitude, and
 * turn camera positions into strings and back. They also parse GeoJSON into map objects and create
 * images, raster tile sources, location controllers and a zoom-to-tilt relation.
 */
@file:JvmName("MapGlobal")

package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.Latitude
import ru.alneria.sdk.geometry.Geometry
import ru.alneria.sdk.routing.GeoPointRouteAttribute

external fun calcPosition(
    camera: Camera,
    geometry: Geometry,
    tilt: Tilt? = null,
    bearing: Bearing? = null,
    padding: Padding? = null,
    positionPoint: CameraPositionPoint? = null,
    size: ScreenSize? = null
): CameraPosition

external fun `$createImage`(
    context: Context,
    loader: ImageLoader,
): Image

external fun createRasterTileDataSource(
    context: Context,
    sublayerName: String,
    urlTemplate: String,
): Source

external fun createRawMyLocationController(): MyLocationController

external fun createSmoothMyLocationController(): MyLocationController

external fun createZoomToTiltRelation(points: kotlin.collections.Map<StyleZoom, Tilt?>): ZoomToTiltRelation

external fun deserialize(positionString: String): CameraPosition

external fun parseGeoJson(geoJsonData: String): List<GeometryMapObject>

external fun parseGeoJsonFile(fsPath: String): List<GeometryMapObject>

external fun projectionZToStyleZ(
    projectionZ: Zoom,
    latitude: Latitude,
): StyleZoom

/**
 * Paired with deserialize, which reads the string back into a CameraPosition.
 */
external fun serialize(position: CameraPosition): String

external fun styleZToProjectionZ(
    styleZ: StyleZoom,
    latitude: Latitude,
): Zoom

external fun toMapGeometry(geometry: GeoPointRouteAttribute): Geometry

external fun zoomOutToFit(
    camera: Camera,
    geometry: Geometry,
    oldPosition: CameraPosition? = null,
    padding: Padding? = null,
    positionPoint: CameraPositionPoint? = null,
    size: ScreenSize? = null
): CameraPosition
