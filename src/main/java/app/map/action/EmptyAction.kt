/*
 * A shared no-argument callback that does nothing, for callers that require one.
 */
package app.map.action

internal object EmptyAction : () -> Unit {

  override fun invoke() = Unit

}
