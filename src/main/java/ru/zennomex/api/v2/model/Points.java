package ru.zennomex.api.v2.model;

/** The point layer sent beside the polygon chunks; nothing in the app reads its fields. */
public class Points {
}
