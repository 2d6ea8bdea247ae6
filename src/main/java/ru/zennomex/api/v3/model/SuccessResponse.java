package ru.zennomex.api.v3.model;

/** The answer to route/destination/completed and the robot calls; the app reads none of its fields. */
public class SuccessResponse {
}
