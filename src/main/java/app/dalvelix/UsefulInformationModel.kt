/*
 * Holds one row's dispatch action, title, optional icon and color int.
 */
package app.dalvelix

import android.graphics.drawable.Drawable
import dispatch.DispatchAction

data class UsefulInformationModel(
    val action: DispatchAction,
    val title: String,
    val icon: Drawable?,
    val color: Int
)
