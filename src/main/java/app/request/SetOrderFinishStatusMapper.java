/*
 * Completes a finish-status request from the stored values and sends it. The incoming request is
 * changed in place with the id hash, bill, received count and bonus, plus a status that is always
 * the name of OrderStatus.CP. It is then passed to setOrderFinishStatus, and the returned call is
 * chained with a StatusConsumer built from the repository, the same id and 1.
 */
package app.request;

import java.util.Objects;

import ru.zennomex.driver.api.request.SetOrderFinishStatusRequest;
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus;

public final class SetOrderFinishStatusMapper implements oj.i_2 {
    public final OrderRepository repository;
    public final String orderId;
    public final float bill;
    public final int received;
    public final int bonus;

    @Override
    public final Object apply(Object obj) {
        OrderRepository orderRepository = this.repository;
        String str = this.orderId;
        float f = this.bill;
        int i = this.received;
        int bonusCount = this.bonus;
        SetOrderFinishStatusRequest setOrderFinishStatusRequest = (SetOrderFinishStatusRequest) obj;
        // A null repository throws NullPointerException here, before any setter touches the
        // request.
        Objects.requireNonNull(orderRepository);
        setOrderFinishStatusRequest.setIdHash(str);
        setOrderFinishStatusRequest.setStatus(OrderStatus.CP.name());
        setOrderFinishStatusRequest.setBill(f);
        setOrderFinishStatusRequest.setReceived(i);
        setOrderFinishStatusRequest.setBonus(bonusCount);
        return orderRepository.apiProvider.get().setOrderFinishStatus(setOrderFinishStatusRequest).j(new StatusConsumer(orderRepository, str, 1));
    }

    public SetOrderFinishStatusMapper(OrderRepository repository, String orderId, float bill, int received, int bonus) {
        this.repository = repository;
        this.orderId = orderId;
        this.bill = bill;
        this.received = received;
        this.bonus = bonus;
    }

}
