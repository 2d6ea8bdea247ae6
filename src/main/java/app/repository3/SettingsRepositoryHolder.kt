/*
 * Wraps a single KeyStreamProvider in a read-only repository property.
 */
package app.repository3

import flags.streams.KeyStreamProvider

class SettingsRepositoryHolder(val repository: KeyStreamProvider)
