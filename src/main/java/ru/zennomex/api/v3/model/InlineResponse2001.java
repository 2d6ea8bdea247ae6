package ru.zennomex.api.v3.model;

/** The answer to a story trigger or a story-shown confirmation; the app reads none of its fields. */
public class InlineResponse2001 {
}
