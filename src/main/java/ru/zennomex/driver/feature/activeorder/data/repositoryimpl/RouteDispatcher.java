/*
 * Forwards each NewPaidWaitTime to PaidWaitTimeMapper.apply and returns the result. The mode is
 * stored, but every value, including 0, takes the single default branch.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import api.response.NewPaidWaitTime;

import app.mapper.PaidWaitTimeMapper;

public final class RouteDispatcher implements oj.i_2 {
    public final int mode;
    public final PaidWaitTimeMapper mapper;

    public RouteDispatcher(PaidWaitTimeMapper mapper, int mode) {
        this.mode = mode;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            default:
                return this.mapper.apply((NewPaidWaitTime) obj);
        }
    }
}
