package navigation

/** The screen shown once requisites are saved, with its title and subtitle. */
data class RequisitesSavedScreen(val title: String?, val subtitle: String?)
