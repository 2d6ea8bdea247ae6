package estimation

/** The diff source of the route estimation; it declares no members. */
interface DiffProvider
