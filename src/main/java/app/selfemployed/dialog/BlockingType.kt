/*
 * Kinds of block passed to the blocking dialog and its data.
 */
package app.selfemployed.dialog

enum class BlockingType {
  NO_STATUS,
  UNBOUND,
  NO_REQUISITES
}
