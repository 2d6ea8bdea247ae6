package diagnostics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.zennomex.driver.R

/**
 * One row per check result: the severity icon on its tinted background, the title and the
 * subtitle. A tap hands the row's item to onItemClick.
 */
class IssuesListAdapter(
    @JvmField val onItemClick: (CheckResultItem) -> Unit
) : RecyclerView.Adapter<IssuesListAdapter.IssueViewHolder>() {

    var items: List<CheckResultItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.diagnostics_issue_item, parent, false)
        return IssueViewHolder(view).apply {
            itemView.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onItemClick(items[adapterPosition]) }
        }
    }

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        val item = items[position]
        holder.iconView.background = item.iconContainerBg
        holder.iconView.setImageResource(item.icon)
        holder.titleView.text = item.title
        holder.subtitleView.text = item.subtitle
    }

    class IssueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.issueIconView)
        val titleView: TextView = view.findViewById(R.id.issueTitleTextView)
        val subtitleView: TextView = view.findViewById(R.id.issueSubtitleTextView)
    }
}
