package ru.zennomex.api.v3.model;

/** The "advantages_green_robot" feature toggle of FeatureToggleResponse; nothing reads a value of it. */
public class AdvantagesGreenRobot {
}
