package ru.zennomex.api.v2.model;

/** The "settings" block of CommonRobotInfo; no field of it is read. */
public class Settings2 {
}
