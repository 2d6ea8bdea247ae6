/*
 * Choice that carries one NavigatorApp; @JvmField exposes navigator to Java as a plain field.
 */
package navigator

class NavigatorSelected(@JvmField val navigator: NavigatorApp) : NavigatorChoice()
