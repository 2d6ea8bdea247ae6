package metadata

// Names longer than one character are wrapped as "L<name>;"
object SignatureStringMapper : (String) -> String by {
    /**
     * E.g. "I" stays "I", "a/B" becomes "La/B;", and an empty string passes through.
     */
    if (it.length > 1) "L$it;" else it
}
