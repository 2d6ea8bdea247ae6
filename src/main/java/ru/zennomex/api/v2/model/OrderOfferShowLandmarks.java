package ru.zennomex.api.v2.model;

/** One A/B test of the DalroMex answer; the app reads none of its fields. */
public class OrderOfferShowLandmarks {
}
