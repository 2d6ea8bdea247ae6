/*
 * Plain RecyclerView holder base for the chat message holders; it adds no behaviour of its own.
 */
package app.chat.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMessageHolder(view: View) : RecyclerView.ViewHolder(view)
