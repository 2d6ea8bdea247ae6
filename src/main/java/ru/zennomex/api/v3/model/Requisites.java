package ru.zennomex.api.v3.model;

/** The requisites that payment/requisites sends back in RequisitesUpdatedResponse; the app reads none of their fields. */
public class Requisites {
}
