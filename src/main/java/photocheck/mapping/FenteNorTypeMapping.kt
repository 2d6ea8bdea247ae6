/*
 * Declares an empty class with no members or behavior.
 */
package photocheck.mapping

class FenteNorTypeMapping
