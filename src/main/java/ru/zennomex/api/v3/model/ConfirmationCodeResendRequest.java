package ru.zennomex.api.v3.model;

/** The body of a request to send the confirmation code again. Nothing in the app sets a field of it. */
public class ConfirmationCodeResendRequest {
}
