package app.orders.api

import yg.BillInfoHandler

/**
 * Loads an active order's bill through its handler (TaggedFunction 1: the order's taximeter and
 * bill info together).
 */
class BillInfoHolder(@JvmField val handler: BillInfoHandler)
