package estimation

/**
 * The diff source of the route estimation; it declares no members. It is the map presenter's
 * MarkerListProvider under the name EmptyDiffFactory uses (ControllerFactory fills that slot).
 */
interface DiffProvider : MarkerListProvider
