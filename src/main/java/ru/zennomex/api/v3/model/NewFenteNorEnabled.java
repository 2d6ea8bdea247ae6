package ru.zennomex.api.v3.model;

/** The "new_photo_control_enabled" feature toggle of FeatureToggleResponse; nothing reads a value of it. */
public class NewFenteNorEnabled {
}
