package suggestdisplay

import suggest.SuggestViewModel

/** Shows a suggest in place of the ones shown before when its check allows it (SwitchedFunction kind 5). */
class SuggestDisplayHandler(
    @JvmField val suggestRepository: SuggestViewModel
)
