/*
 * Builds the dashboard event stream from two sources combined by o_2.T. One is the session's order
 * flow items mapped with OrderFlowMapper.ITEMS_TO_EVENT. The other is the active order id stream,
 * filtered with Filters.TOKEN_FILTER, passed 1L through h0 and mapped with
 * OrderStatusMapper.ORDER_STATUS_EXTRACTOR.
 */
package order

import filtering.Filters

import flowmapping.OrderFlowMapper

import lj.o_2

import mapping.OrderStatusMapper

import app.dashboard.di2.MotivationEvents

import app.order.flow.OrderFlowView

import api.contract.TokenApi as ActiveOrderProvider

import session.SessionState

class OrderStatusSource(
    private val sessionState: SessionState,
    private val activeOrderProvider: ActiveOrderProvider
) : MotivationEvents {
    override fun getEvents(): o_2<MotivationEvents.DashboardEvent> {
        // The cast throws if the session value is null or not an OrderFlowView, before any stream
        // is built.
        val orderFlowView = this.sessionState.value as OrderFlowView
        return o_2.T(orderFlowView.observeItems().R(OrderFlowMapper.ITEMS_TO_EVENT), activeOrderProvider.observeActiveOrderId().v(Filters.TOKEN_FILTER).h0(1L).R(OrderStatusMapper.ORDER_STATUS_EXTRACTOR))
    }
}
