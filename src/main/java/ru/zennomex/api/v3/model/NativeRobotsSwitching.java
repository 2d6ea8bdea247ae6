package ru.zennomex.api.v3.model;

/** The "native_robots_switching" feature toggle of FeatureToggleResponse; nothing reads a value of it. */
public class NativeRobotsSwitching {
}
