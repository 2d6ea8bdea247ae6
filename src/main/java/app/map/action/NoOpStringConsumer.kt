/*
 * A shared string callback that ignores its argument, for callers that require one.
 */
package app.map.action

internal object NoOpStringConsumer : (String) -> Unit {

  override fun invoke(it: String) = Unit

}
