// Stand-in: the Kotlin standard library's platform implementations (internal to the library under a
// shortened name), which tk.a_2 extends; only the member it overrides.
package sk

internal open class a_2 {
    /** Adds suppressed to throwable's suppressed exceptions. */
    open fun a(throwable: Throwable, suppressed: Throwable) {
        throwable.addSuppressed(suppressed)
    }
}
