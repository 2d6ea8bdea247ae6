/*
 * Wraps a single KeyValueStreamFactory in a read-only repository property.
 */
package app.repository3

import flags.streams.KeyValueStreamFactory

class ReceiptRepositoryHolder(val repository: KeyValueStreamFactory)
