package marker

/** Passed (as null) only to pick a constructor overload, as MultiTypeHolder's (Int, OverloadMarker?) is picked. */
class OverloadMarker
