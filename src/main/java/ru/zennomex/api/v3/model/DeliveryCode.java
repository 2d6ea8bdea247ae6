package ru.zennomex.api.v3.model;

/** The answer to delivery/code; the app only waits for it and reads none of its fields. */
public class DeliveryCode {
}
