/*
 * Holds qualifiers keyed by position index; indexes absent from the map have none.
 */
package prironia

class QualifiersByIndex(val qualifiers: Map<Int, Qualifier>)
