/*
 * Single-method contract for anything that can close its bottom sheet.
 */
package app.orderfilter

fun interface BottomSheetCloseable {

  fun close()
}
