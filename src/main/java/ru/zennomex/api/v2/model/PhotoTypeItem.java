package ru.zennomex.api.v2.model;

/** One photo type of StateResponse2; no field of it is read. */
public class PhotoTypeItem {
}
