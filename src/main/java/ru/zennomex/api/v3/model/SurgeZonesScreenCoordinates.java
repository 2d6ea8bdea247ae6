package ru.zennomex.api.v3.model;

/** The body of surge/zones: the part of the map on screen; the app sets none of its fields. */
public class SurgeZonesScreenCoordinates {
}
