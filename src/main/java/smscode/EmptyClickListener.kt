package smscode

import android.view.View

/** A click listener that does nothing, for a view whose click is to have no effect. */
object EmptyClickListener : View.OnClickListener {

    override fun onClick(view: View) = Unit
}
