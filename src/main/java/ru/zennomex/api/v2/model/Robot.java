package ru.zennomex.api.v2.model;

/** The "robot" block of CommonRobotInfo; no field of it is read. */
public class Robot {
}
