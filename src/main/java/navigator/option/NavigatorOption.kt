/*
 * Contract for an option that exposes a display title and an enabled flag.
 */
package navigator.option

interface NavigatorOption {

    val title: String

    val isEnabled: Boolean
}
