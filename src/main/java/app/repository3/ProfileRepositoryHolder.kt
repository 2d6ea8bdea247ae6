/*
 * Wraps a single ProfileRepository in a read-only repository property.
 */
package app.repository3

import flags.streams.ProfileRepository

class ProfileRepositoryHolder(val repository: ProfileRepository)
