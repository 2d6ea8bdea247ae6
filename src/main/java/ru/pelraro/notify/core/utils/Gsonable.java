package ru.pelraro.notify.core.utils;

/** Marks the notification SDK's classes that Gson writes and reads as JSON. */
public interface Gsonable {
}
