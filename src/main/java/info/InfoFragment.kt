package info

import androidx.fragment.app.Fragment

/** The info screen, whose close (ClickRouter kind 18) finishes its activity; nothing opens it yet. */
class InfoFragment : Fragment()
