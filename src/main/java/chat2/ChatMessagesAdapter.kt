/*
 * Shows the presenter's chat items in a RecyclerView, one row per entry in items. getItemViewType
 * maps each item's class to a ViewType ordinal, onCreateViewHolder turns that number back into a
 * ViewType and inflates the matching data-binding layout, and onBindViewHolder casts the holder
 * and puts the item into its binding. The three when blocks must map each item class to the same
 * view type and holder, and any class they do not list throws IllegalStateException. Holders for
 * text rows read presenter.chatStyle when created, so it must already hold a ChatStyle.
 */
package chat2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.holders.BaseMessageHolder
import app.chat.holders.BoundMessageHolder
import app.chat.holders.BubbleImageHolder
import app.chat.holders.ImageMessageHolder
import app.chat.holders.TextMessageHolder
import app.chat.holders.VoiceMessageHolder
import app.config.items.EditableImageItem
import app.config.items.EmptyItem
import app.config.items.IdentifiedItem
import app.config.items.ImageItem
import app.config.items.SelectableTextItem
import app.config.items.TextItem
import ru.zennomex.driver.R
import app.chat.message.ChatStyle

class ChatMessagesAdapter(private val presenter: RiderChatViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing in this class calls a notify method, so whoever changes items must notify the
     * adapter.
     */
    var items: MutableList<IdentifiedItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Example: an EmptyItem gives DATE_DIVIDER.ordinal, 0, and a SelectableTextItem gives
        // OUTGOING_TEXT_MESSAGE.ordinal, 2.
        return when(val itemModel = items[position]){
            is TextItem -> ViewType.INCOMING_TEXT_MESSAGE.ordinal
            is ImageItem -> ViewType.INCOMING_IMAGE_MESSAGE.ordinal
            is SelectableTextItem -> ViewType.OUTGOING_TEXT_MESSAGE.ordinal
            is EditableImageItem -> ViewType.OUTGOING_IMAGE_MESSAGE.ordinal
            is EmptyItem -> ViewType.DATE_DIVIDER.ordinal
            else -> throw IllegalStateException("Unhandled view model $itemModel")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was built by onCreateViewHolder for this position's view type, so each cast
        // below matches the holder created for the same item class.
        val messageHolder = holder as BaseMessageHolder
        when(val itemModel = items[position]){
            is TextItem -> {
                with(messageHolder as VoiceMessageHolder){
                    binding.item = itemModel
                    applyBorder(binding.titleText)
                }
            }
            is ImageItem -> {
                with(messageHolder as TextMessageHolder){
                    binding.state = itemModel
                }
            }
            is SelectableTextItem -> {
                with(messageHolder as BubbleImageHolder){
                    binding.item = itemModel
                    applyBorder(binding.subtitleView)
                }
            }
            is EditableImageItem -> {
                with(messageHolder as ImageMessageHolder){
                    binding.item = itemModel
                }
            }
            is EmptyItem -> {
                with(messageHolder as BoundMessageHolder){
                    binding.date = itemModel
                }
            }
            else -> throw IllegalStateException("Unhandled view model $itemModel")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] throws ArrayIndexOutOfBoundsException for any number outside 0 to 4.
        return when(val type = ViewType.values()[viewType]){
            ViewType.INCOMING_TEXT_MESSAGE ->
                VoiceMessageHolder(presenter.chatStyle.value as ChatStyle, DataBindingUtil.inflate(inflater,
                    R.layout.chat_item_incoming_text_message, parent, false))
            ViewType.OUTGOING_TEXT_MESSAGE ->
                BubbleImageHolder(presenter,  presenter.chatStyle.value as ChatStyle, DataBindingUtil.inflate(inflater,
                    R.layout.chat_item_outgoing_text_message, parent, false))
            ViewType.INCOMING_IMAGE_MESSAGE ->
                TextMessageHolder(DataBindingUtil.inflate(inflater,
                    R.layout.chat_item_incoming_image_message, parent, false),
                    presenter)
            ViewType.OUTGOING_IMAGE_MESSAGE ->
                ImageMessageHolder(presenter,DataBindingUtil.inflate(inflater,
                    R.layout.chat_item_outgoing_image_message, parent, false))
            ViewType.DATE_DIVIDER ->
                BoundMessageHolder(DataBindingUtil.inflate(inflater,
                    R.layout.chat_item_divider_date, parent, false))
            else -> throw IllegalStateException("Unhandled view type $type")
        }
    }

    /**
     * Declaration order sets the ordinals used as view type numbers, from DATE_DIVIDER at 0 to
     * OUTGOING_IMAGE_MESSAGE at 4, so reordering changes them on both sides at once.
     */
    enum class ViewType{
        DATE_DIVIDER,
        INCOMING_TEXT_MESSAGE,
        OUTGOING_TEXT_MESSAGE,
        INCOMING_IMAGE_MESSAGE,
        OUTGOING_IMAGE_MESSAGE
    }

}
