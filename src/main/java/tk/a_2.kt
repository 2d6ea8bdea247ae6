/*
 * Overrides a to attach the second throwable to the first with addSuppressed.
 */
package tk

internal open class a_2 : sk.a_2() {

    override fun a(throwable: Throwable, suppressed: Throwable) {
        throwable.addSuppressed(suppressed)
    }
}
