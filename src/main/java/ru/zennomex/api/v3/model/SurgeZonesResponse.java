package ru.zennomex.api.v3.model;

/** The answer to surge/zones; the app reads none of its fields. */
public class SurgeZonesResponse {
}
