/*
 * Lists the three outcomes an Event can record.
 */
package ru.zennomex.driver.model.data.events;

public enum EventStatus {
    SUCCESS,
    FAILURE,
    NETWORK_ERROR
}
