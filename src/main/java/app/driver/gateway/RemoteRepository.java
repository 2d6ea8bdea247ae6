/*
 * Keeps the GpsPackApi in a BaseApiHolder subclass for its callers.
 */
package app.driver.gateway;

import api.logs.GpsPackApi;

import d4.BaseApiHolder;

public class RemoteRepository extends BaseApiHolder {
    public final GpsPackApi api;

    public RemoteRepository(GpsPackApi api) {
        this.api = api;
    }

}
