/*
 * Defers order calls that need the signed-in user until call() runs. Modes 0 and 1 use
 * getAuthToken's value as the user id to fetch cancel data or to report the rider missing. Each
 * fails with IllegalStateException when that value is blank or the data-source call returns null.
 * Mode 2 wraps an OrderViewEvent stamped with the synced time in seconds.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import app.api.model.OrderViewEvent;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;
import ru.zennomex.api.v2.model.ClientAbsentRequest;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource;

public final class UserIdCallable implements Callable {
    public final int mode;
    public final String orderId;
    public final OrderRepositoryImpl repository;

    @Override
    public final Object call() {
        Object result = null;
        switch (mode) {
            case 0: {
                // When this value is blank, the data-source call is skipped and result stays null.
                String userId = repository.getUserIdInteractor.getAuthToken();
                // A user id for which StringsKt.isBlank holds is treated as absent.
                if (StringsKt.isBlank(userId)) {
                    userId = null;
                }
                if (userId != null) {
                    result = repository.orderDataSource.getCancelData(userId, orderId);
                }
                // The same exception covers a blank user id and a null return from getCancelData.
                if (result == null) {
                    throw new IllegalStateException("UserId is empty");
                }
                return result;
            }
            case 1: {
                String userId = repository.getUserIdInteractor.getAuthToken();
                // Same blank check as mode 0, with its own exception message below.
                if (StringsKt.isBlank(userId)) {
                    userId = null;
                }
                if (userId != null) {
                    OrderDataSource dataSource = repository.orderDataSource;
                    ClientAbsentRequest request = new ClientAbsentRequest();
                    // The request carries only the order id, set as its hash.
                    request.setHash(orderId);
                    result = dataSource.reportRiderMissing(userId, request);
                }
                if (result == null) {
                    throw new IllegalStateException("UserId is null");
                }
                return result;
            }
            default: {
                // The timestamp is converted from milliseconds to whole seconds by truncation. For
                // example, 1500 ms becomes 1.
                OrderViewEvent event = new OrderViewEvent(orderId, TimeUnit.MILLISECONDS.toSeconds(repository.getSyncedTime().getTimestamp()));
                return new yj.l_2<>(event);
            }
        }
    }

    /**
     * The two-argument constructor always selects mode 2; modes 0 and 1 need the three-argument
     * form.
     */
    public UserIdCallable(String orderId, OrderRepositoryImpl repository) {
        this.mode = 2;
        this.orderId = orderId;
        this.repository = repository;
    }

    public UserIdCallable(OrderRepositoryImpl repository, String orderId, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.orderId = orderId;
    }
}
