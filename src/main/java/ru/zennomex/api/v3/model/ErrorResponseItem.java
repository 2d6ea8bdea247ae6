package ru.zennomex.api.v3.model;

/** One error of an ErrorResponse's errors list; no field of it is read. */
public class ErrorResponseItem {
}
