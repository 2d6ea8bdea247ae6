/*
 * Marks a read-only set type that adds no members of its own.
 */
package app.collections

interface ReadOnlySet<E> : Collection<E>, Set<E>
