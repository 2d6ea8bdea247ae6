package estimation

/**
 * The map's use case that works out the update between two marker lists, as OptionsProvider does
 * for the demand polygons. MapPresenter takes it; nothing calls a member of it yet.
 */
interface MarkerListProvider
