package requisites.analytics

/** The requisites screen's buttons, as its click events name them. */
enum class RequisitesButton {
    SaveButton
}
