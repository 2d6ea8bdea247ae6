/*
 * Wraps a single FlagChecker in a read-only repository property.
 */
package app.repository3

import flags.streams.FlagChecker

class DocumentRepositoryHolder(val repository: FlagChecker)
