/*
 * Keeps one DriverApi in a final field set by the constructor.
 */
package app.driver.gateway;

import api.logs.DriverApi;

/**
 * Holds API service
 */
public class ServiceHolder {

    public final DriverApi service;

    public ServiceHolder(DriverApi service) {
        this.service = service;
    }
}
