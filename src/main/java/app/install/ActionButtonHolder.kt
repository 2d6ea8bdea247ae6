/*
 * Looks up the action button and its progress view inside the given container once, at
 * construction, so callers reuse the references instead of searching the view tree again.
 */
package app.install

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import ru.zennomex.driver.R

class ActionButtonHolder(val buttonContainer: ViewGroup) {
    val resources: Resources = buttonContainer.resources
    /**
     * If the container lacks this id, construction throws, because the non-null field rejects a
     * null lookup.
     */
    @JvmField val actionButton: Button = buttonContainer.findViewById(R.id.actionButton)
    @JvmField val progressBar: View = buttonContainer.findViewById(R.id.actionProgressBar)
}
