/*
 * Wraps a single KeyFlagStreamSupplier in a read-only repository property.
 */
package app.repository3

import flags.streams.KeyFlagStreamSupplier

class PaymentRepositoryHolder(val repository: KeyFlagStreamSupplier)
