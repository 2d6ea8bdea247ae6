package ru.zennomex.api.v2.model;

/** The answer to the version validation (the in-app update check); the app reads none of its fields. */
public class MessageResponse2 {
}
