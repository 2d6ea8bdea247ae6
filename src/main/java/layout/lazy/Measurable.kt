/*
 * An AuthorizedLoader that can be measured with Long constraints, returning a Clock.
 */
package layout.lazy

interface Measurable : AuthorizedLoader {
    fun measure(constraints: Long): Clock
}
