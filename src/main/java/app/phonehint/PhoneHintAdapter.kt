/*
 * Shows phone hints in a RecyclerView and reports the tapped number through onPhoneSelected.
 * setItems rebuilds the list and, when there are two or more phones, puts one shared divider token
 * before and after them, so [a, b] becomes divider, a, b, divider. Positions holding the token get
 * view type 1 and a padding view, all others type 0 and a text view.
 */
package app.phonehint

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView
import app.sheet2.setRippleBackground
import ru.zennomex.driver.R
import text2.StyledTextView

class PhoneHintAdapter(val onPhoneSelected: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both phone strings and the divider token, so each position's view type is decided by
     * comparing against the token.
     */
    private val items = mutableListOf<Any>()

    fun setItems(phones: List<String>) {
        items.clear()
        // A single phone, or none, gets no dividers; with none the list is empty.
        if (phones.size > 1) items.add(DIVIDER_TOKEN)
        items.addAll(phones)
        if (phones.size > 1) items.add(DIVIDER_TOKEN)

        // Every row is rebound, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The token is a plain Any, whose equality is identity, so no phone string can match it.
        return if (items[position] == DIVIDER_TOKEN) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val textView = parent.inflateView(R.layout.auth_input_phone_hint_item) as StyledTextView
                TextHolder(textView)
            }
            1 -> {
                val view = parent.inflateView(R.layout.auth_input_phone_hint_padding)
                PaddingHolder(view)
            }
            else -> throw IllegalArgumentException("unsupported viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextHolder -> {
                // Type 0 rows only ever hold strings, so the cast holds for text holders.
                val phone = items[position] as String
                holder.textView.text = phone
                holder.textView.setOnClickListener {
                    // The listener always receives the filtered phone with a leading plus.
                    val normalized = PHONE_FILTER.replace(phone, "")
                    // For "(12) 34-5" the filter leaves "12345", and the listener gets "+12345"; a
                    // number already starting with a plus is passed unchanged.
                    onPhoneSelected(if (normalized.startsWith("+")) normalized else "+$normalized")
                }
                holder.textView.setRippleBackground()
            }
        }
    }

    class TextHolder(val textView: StyledTextView) : RecyclerView.ViewHolder(textView)
    class PaddingHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Matches any character that is not a plus or a digit.
         */
        @JvmField val PHONE_FILTER = Regex("[^+\\d]")
        private val DIVIDER_TOKEN = Any()
    }
}
