package arrival

/**
 * The resources the arrival screen's ArrivalViewModel is given; no member of them is read in the tree.
 */
interface ArrivalResources
