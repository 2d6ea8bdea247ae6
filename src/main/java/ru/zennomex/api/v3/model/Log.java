package ru.zennomex.api.v3.model;

/** The "log" feature toggle of FeatureToggleResponse; nothing reads a value of it. */
public class Log {
}
