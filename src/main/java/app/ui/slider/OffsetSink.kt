/*
 * A single-method interface that lets slider components receive an integer offset.
 */
package app.ui.slider

public fun interface OffsetSink {
  public fun setOffset(offset: Int)
}
