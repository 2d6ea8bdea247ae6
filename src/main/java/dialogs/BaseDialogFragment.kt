package dialogs

import androidx.fragment.app.DialogFragment

/**
 * The base of the dialogs that build their own view (BaseBindingDialogFragment inflates a data
 * binding in onCreateView); it adds nothing to DialogFragment.
 */
abstract class BaseDialogFragment : DialogFragment()
