/*
 * Implements DiffProvider with an empty class body and no members of its own.
 */
package app.diffing

import estimation.DiffProvider

class EmptyDiffFactory : DiffProvider {
}
