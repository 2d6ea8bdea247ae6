package ru.zennomex.api.v2.model;

/** One photo type of TypesResponse; no field of it is read. */
public class PhotoTypeResponseItem {
}
