// Stand-in: the Kotlin standard library's time mark (under a shortened name) that time.LongTimeSource's
// marks extend; a the time elapsed since the mark, as a raw duration (time.Duration2's encoding).
package kn

abstract class f_2 {
    abstract fun a(): Long
}
