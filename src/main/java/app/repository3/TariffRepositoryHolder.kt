/*
 * Wraps a single TariffRepository in a read-only repository property.
 */
package app.repository3

import flags.streams.TariffRepository

class TariffRepositoryHolder(val repository: TariffRepository)
