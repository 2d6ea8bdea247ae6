/*
 * Data-less singleton choice, the counterpart of NavigatorSelected when no app is held.
 */
package navigator

object NoNavigator : NavigatorChoice()
