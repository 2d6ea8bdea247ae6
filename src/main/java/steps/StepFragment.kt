package steps

import androidx.fragment.app.Fragment

/** A step of a flow; each step goes on its own way when its continue button is clicked (ClickRouter kind 9). */
abstract class StepFragment : Fragment() {

    abstract fun onContinueClick()
}
