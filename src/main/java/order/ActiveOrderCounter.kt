/*
 * Exposes an active order count by passing the repository's observeActiveOrders stream through R
 * with ResultMapper.extractValue, typed as an Int stream.
 */
package order

import activeorders.ActiveOrdersCountNotifier

import lj.o_2

import app.mapper.common.ResultMapper

import repository.ActiveOrderRepository

class ActiveOrderCounter(private val activeOrderRepository: ActiveOrderRepository) : ActiveOrdersCountNotifier {
    override fun observeCount(): o_2<Int> {
        return this.activeOrderRepository.observeActiveOrders().R(ResultMapper.extractValue)
    }
}
