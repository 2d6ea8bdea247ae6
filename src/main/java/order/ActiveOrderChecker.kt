/*
 * Reports whether an active order is cached by wrapping a repository lookup in a Callable that
 * yields true when getCachedActiveOrder() returns non-null.
 */
package order

import activeorders.ActiveOrderNotifier

import java.util.concurrent.Callable

import lj.w_2

import repository.ActiveOrderRepository

import yj.b_2

class ActiveOrderChecker(private val activeOrderRepository: ActiveOrderRepository) : ActiveOrderNotifier {
    override fun observeFlag(): w_2<Boolean> {
        // The lookup runs only when the Callable is invoked, not when observeFlag is called.
        val callable = Callable { activeOrderRepository.getCachedActiveOrder() != null }
        return b_2(callable, 1)
    }
}
