/*
 * Wraps a single FlagSetChecker in a read-only repository property.
 */
package app.repository3

import flags.streams.FlagSetChecker

class ChatRepositoryHolder(val repository: FlagSetChecker)
