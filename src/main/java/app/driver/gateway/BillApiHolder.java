/*
 * Keeps the BillApi that the bill mappers call through service.api.
 */
package app.driver.gateway;

import api.logs.BillApi;

import core.ApiConfig;

public class BillApiHolder {
    public final BillApi api;

    public BillApiHolder(BillApi api, ApiConfig apiConfig) {
        this.api = api;
    }
}
