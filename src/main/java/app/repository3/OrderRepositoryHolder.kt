/*
 * Wraps a single OrderRepository in a read-only repository property.
 */
package app.repository3

import flags.streams.OrderRepository

class OrderRepositoryHolder(val repository: OrderRepository)
