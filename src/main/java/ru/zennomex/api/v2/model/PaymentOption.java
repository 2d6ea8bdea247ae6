package ru.zennomex.api.v2.model;

/** One paid option of a Payment; no field of it is read. */
public class PaymentOption {
}
