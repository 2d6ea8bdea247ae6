package ru.zennomex.api.v2.model;

/** The "home_address" block of CommonRobotInfo; no field of it is read. */
public class HomeAddress {
}
