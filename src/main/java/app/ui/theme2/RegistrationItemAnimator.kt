package app.ui.theme2

import androidx.recyclerview.widget.DefaultItemAnimator

/** The registration chat list's item animator: rows fade and move as the default animator does. */
class RegistrationItemAnimator : DefaultItemAnimator()
