package layout.lazy

interface IntrinsicMeasurer{
    /**
     * Returns an Int width for the given AlignmentLine argument.
     */
    fun getIntrinsicWidth(height: AlignmentLine): Int
}
