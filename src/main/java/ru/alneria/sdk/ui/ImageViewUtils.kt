/*
 * Sets the image from a resource id, or on null clears it and makes the view GONE.
 */
package ru.alneria.sdk.ui

import android.view.View
import android.widget.ImageView

internal fun ImageView.setResourceAndVisibility(resourceId: Int?) {
    if (resourceId == null) {
        setImageBitmap(null)
        visibility = View.GONE
    } else {
        setImageResource(resourceId)
        visibility = View.VISIBLE
    }
}
