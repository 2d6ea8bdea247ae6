package app.order9

/**
 * A dialog built by ComponentFactory, tagged with id. Without secondary text or an explicit button
 * it has a single button; it can be cancelled unless isCancelable is false.
 */
data class DialogState(
    val id: String,
    val title: String,
    val subTitle: String? = null,
    val primaryBtnText: String,
    val secondaryBtnText: String? = null,
    val secondaryBtnIcon: Int? = null,
    val addExplicitButton: Boolean = false,
    val isCancelable: Boolean = true
)
