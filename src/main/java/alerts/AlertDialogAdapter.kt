/*
 * Shows a list of alert models in a RecyclerView, each row inflated from item_alert_dialog as a
 * RenleTecView whose two buttons report the row's item id to the primary or secondary callback.
 */
package alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renletec.RenleTecModel
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.dialog.RenleTecView

class AlertDialogAdapter(
    private val items: List<RenleTecModel>,
    private val onPrimaryClick: (String) -> Unit,
    private val onSecondaryClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AlertViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_alert_dialog, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AlertViewHolder
        val item = items[position]
        ((holder.itemView) as RenleTecView).apply {
            bind(item)
            onPrimaryClickListener = { onPrimaryClick.invoke(item.id) }
            onSecondaryClickListener = { onSecondaryClick.invoke(item.id) }
        }
    }

    override fun getItemCount() = items.size

    class AlertViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
