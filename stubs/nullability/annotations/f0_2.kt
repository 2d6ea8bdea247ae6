// Stand-in: kotlin-reflect's nullability annotation states kept in a map (internal to the library
// under a shortened name); e0_2's copy builds its empty instance from it.
package nullability.annotations

class f0_2<T>(val states: Map<Any, T>) : e0_2<T>
