/*
 * Sealed base for a navigator choice, extended by NavigatorSelected and NoNavigator.
 */
package navigator

sealed class NavigatorChoice
