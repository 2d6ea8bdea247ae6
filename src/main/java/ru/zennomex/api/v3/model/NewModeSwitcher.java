package ru.zennomex.api.v3.model;

/** The "new_mode_switcher" feature toggle of FeatureToggleResponse; nothing reads a value of it. */
public class NewModeSwitcher {
}
