/*
 * Empty RecyclerView.ViewHolder base that BubbleMessageViewHolder extends, adding no behavior of
 * its own.
 */
package app.ui.bubble

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRegistrationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
