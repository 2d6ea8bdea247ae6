/*
 * Looks up each child view of the prize layout once by id and keeps them, with the root's context
 * and resources, for the fragment; the non-null types assume the layout contains every id.
 */
package app.ui.click

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.fill.ButtonView
import ru.zennomex.driver.R

class PrizeDetailsViews(
    val root: View
) {
    val context = root.context
    val resources = root.resources
    val logo: ImageView = root.findViewById(R.id.partnerLogo)
    val description: TextView = root.findViewById(R.id.prizeDescription)
    val promocodeContainer: View = root.findViewById(R.id.promocodeContainer)
    val promocodeText: TextView = root.findViewById(R.id.promocodeText)
    val explanation: TextView = root.findViewById(R.id.explanation)
    val closeButton: ButtonView = root.findViewById(R.id.closeButton)
    val activateButton: ButtonView = root.findViewById(R.id.activateButton)
}
