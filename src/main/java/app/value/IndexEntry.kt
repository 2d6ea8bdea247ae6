package app.value

/** A qualifier that tells apart the definitions of one type; [value] names it. */
interface IndexEntry {
    val value: String
}
