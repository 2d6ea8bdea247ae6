/*
 * Signals order dismissals by order id: dismiss pushes an id into one shared PublishSubject, and
 * each observeNotifications stream emits Unit only when its own id arrives.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.store.NotificationStore
import lj.o_2 as Observable
import io.reactivex.subjects.PublishSubject

/**
 * Рассылает события по идентификатору заказа
 */
class ActiveOrderEventRepository : NotificationStore {

    /**
     * Keeps no history, so observers only see ids dismissed after they subscribe.
     */
    private val orderIdSubject: PublishSubject<String> = PublishSubject.create()

    override fun dismiss(orderId: String) {
        orderIdSubject.onNext(orderId)
    }

    override fun observeNotifications(orderId: String): Observable<Unit> {
        return Observable.of(orderIdSubject
            .filter { it == orderId }
            .map { Unit }
            .hide())
    }
}
