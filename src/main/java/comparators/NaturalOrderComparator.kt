package comparators

/**
 * Компаратор, который использует естественный порядок сравнения определенный на [Comparable].
 */
public object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    /**
     * Reversing returns the shared ReverseOrderComparator object rather than building a wrapper.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
