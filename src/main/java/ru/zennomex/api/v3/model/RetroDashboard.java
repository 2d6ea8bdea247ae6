package ru.zennomex.api.v3.model;

/** The "retro_dashboard_v2" feature toggle of FeatureToggleResponse; nothing reads a value of it. */
public class RetroDashboard {
}
