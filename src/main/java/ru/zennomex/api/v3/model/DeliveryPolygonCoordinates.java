package ru.zennomex.api.v3.model;

/** One point of a delivery demand polygon; no class in the tree reads its fields. */
public class DeliveryPolygonCoordinates {
}
