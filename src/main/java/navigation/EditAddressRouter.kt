package navigation

/**
 * The route to the sheet that edits the address's locality line. InputAddressFragment opens the
 * sheet itself (openEditAddressSheet) and only requires the router to be injected. The registration
 * component builds it with the number of its binding (4); nothing reads that number.
 */
class EditAddressRouter(@Suppress("unused") private val kind: Int)
