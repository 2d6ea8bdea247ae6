package ru.zennomex.api.v3.model;

/** The "motivation_change" feature toggle of FeatureToggleResponse; nothing reads a value of it. */
public class MotivationChange {
}
