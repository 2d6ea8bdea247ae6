/*
 * Passes each stream item to the taximeter data source and returns what the data source gives
 * back. Case 0 sends a LocationState to orderWait, and any other case sends an IdHashBody to
 * getTaximeter.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import ru.zennomex.driver.feature.activeorder.data.datasource.OrderTaximeterDataSource;

import app.api.model.LocationState;
import app.api.model.IdHashBody;
import io.reactivex.functions.Function;

public final class OrderTaximeterFunction implements Function {
    /**
     * Has to match the item type, or the cast in apply throws ClassCastException.
     */
    public final int caseIndex;
    public final OrderTaximeterDataSource taximeterDataSource;

    @Override
    public final Object apply(Object obj) {
        switch (caseIndex) {
            case 0:
                return taximeterDataSource.orderWait((LocationState) obj);
            default:
                return taximeterDataSource.getTaximeter((IdHashBody) obj);
        }
    }
    public OrderTaximeterFunction(OrderTaximeterDataSource taximeterDataSource,int caseId) {
        this.caseIndex = caseId;
        this.taximeterDataSource = taximeterDataSource;
    }
}
