package ru.zennomex.api.v3.model;

/** The answer to a document's upload, status or recognition; the app reads none of its fields. */
public class DocumentResult {
}
