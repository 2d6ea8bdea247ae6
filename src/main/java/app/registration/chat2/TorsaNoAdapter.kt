/*
 * Drives a RecyclerView list of registration chat items, each either a RegistrationDocument
 * message or a RegistrationActionGroupForReplyModel button group. ListAdapter diffs every
 * submitted list through DIFF_CALLBACK. getItemViewType maps each item to one ItemViewType
 * integer, onCreateViewHolder turns that integer into a layout and holder, and onBindViewHolder
 * casts the item back to the model that holder expects. These three must agree, so a new input
 * type, owner or action type needs a branch in both getItemViewType and onCreateViewHolder. Button
 * holders report taps through actionCallback, message holders through imageCallback.
 */
package app.registration.chat2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.sheets.BottomSheetManager
import app.ui.bubble.BaseActionViewHolder
import app.ui.bubble.BaseRegistrationViewHolder
import app.ui.bubble.BubbleMessageViewHolder
import app.ui.bubble.DoubleActionViewHolder
import app.ui.bubble.GroupActionViewHolder
import app.ui.bubble.ImageMessageViewHolder
import app.ui.bubble.LoadingBubbleViewHolder
import app.ui.bubble.SingleActionTimerViewHolder
import app.ui.bubble.SingleActionViewHolder
import app.ui.bubble.TextViewHolder
import registration.extras.BaseRegistrationModel
import registration.extras.DocumentInputType
import registration.extras.DocumentOwner
import registration.extras.RegistrationActionGroupForReplyModel
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationActionModel
import registration.extras.RegistrationActionType
import registration.extras.RegistrationDocument
import registration.messages.RegistrationMessages
import ru.zennomex.driver.R

/**
 * Adapter for rendering messages in the registration chat.
 *
 * Encapsulates information about different view types, and contains internal logic
 * for pairing view types against actual view holders.
 */
class TorsaNoAdapter(
    private val actionCallback: ActionListener,
    private val imageCallback: ImageListener,
    private val photoLoader: BottomSheetManager
) : ListAdapter<BaseRegistrationModel, BaseRegistrationViewHolder>(DIFF_CALLBACK) {

    /**
     * All the possible view types used within this adapter.
     */
    @Suppress("MagicNumber")
    enum class ItemViewType(private val type: Int) {
        /**
         * RecyclerView receives these integers as view types and onCreateViewHolder matches on
         * them, so each must stay distinct; a reused number would send two item kinds to one
         * layout and holder.
         */
        TEXT_CLIENT(0),
        TEXT_SERVER(1),
        IMAGE_SERVER(2),
        IMAGE_CLIENT(3),
        IMAGE_CENTER(4),
        SINGLE_BUTTON(5),
        DOUBLE_BUTTON(6),
        GROUP_BUTTON(7),
        SINGLE_WITH_TIMER_BUTTON(8);

        /**
         * Returns the raw integer, since onCreateViewHolder receives only an int and matches it in
         * when branches.
         */
        fun getViewType(): Int = type
    }

    /**
     * Listener which interacts with different actions types.
     */
    interface ActionListener {

        /**
         * On action performed
         *
         * @param messageId id of message.
         * @param action action info.
         * @param data extra info.
         */
        fun onAction(messageId: String, action: RegistrationActionModel, data: Any? = null)
    }

    /**
     * Listener which interact with images types.
     */
    interface ImageListener {

        /**
         * On image click
         *
         * @param messageId id of message.
         * @param action action info.
         */
        fun onImageClick(messageId: String, action: RegistrationActionGroupModel)
    }


    companion object {

        /**
         * Provides actual logic for determining whether two items are same.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseRegistrationModel>() {
            /**
             * A message equal to [RegistrationMessages.editableMessage] counts as unchanged
             * only when the new item is confirmed.
             */
            override fun areContentsTheSame(
                oldItem: BaseRegistrationModel,
                newItem: BaseRegistrationModel
            ): Boolean = if (oldItem is RegistrationDocument && newItem is RegistrationDocument) {
                // For the editable message, the new item's confirmed flag alone decides: if it
                // isn't true, the row counts as changed and is rebound even when every other field
                // matches. Other documents fall back to equals.
                if (oldItem == RegistrationMessages.editableMessage) newItem.confirmed == true
                else oldItem == newItem
            } else {
                (oldItem as RegistrationActionGroupForReplyModel) ==
                        (newItem as RegistrationActionGroupForReplyModel)
            }

            // Documents match by documentId, and an old item equal to
            // RegistrationMessages.editableMessage matches any new document. So a replacement with
            // a different documentId updates that row instead of removing and inserting it.
            override fun areItemsTheSame(
                oldItem: BaseRegistrationModel,
                newItem: BaseRegistrationModel
            ): Boolean = if (oldItem is RegistrationDocument && newItem is RegistrationDocument) {
                (oldItem.documentId == newItem.documentId || oldItem == RegistrationMessages.editableMessage)
            } else {
                // Safe casts make a document paired with an action group give false instead of
                // throwing.
                val oldActionGroup = oldItem as? RegistrationActionGroupForReplyModel
                val newActionGroup = newItem as? RegistrationActionGroupForReplyModel
                oldActionGroup != null && newActionGroup != null &&
                        oldActionGroup.messageId == newActionGroup.messageId
            }
        }
    }

    /**
     * Example: a RegistrationDocument with inputType IMAGES and owner UNDEFINED yields
     * IMAGE_CENTER, 4, which onCreateViewHolder turns into the centered image layout and an
     * ImageMessageViewHolder. An unlisted input type or action type throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return if (item is RegistrationDocument) {
            when (item.inputType) {
                DocumentInputType.TEXT, DocumentInputType.TEXT_WITH_EDIT ->
                    when (item.owner) {
                        DocumentOwner.DRIVER -> ItemViewType.TEXT_CLIENT.getViewType()
                        DocumentOwner.SERVER -> ItemViewType.TEXT_SERVER.getViewType()
                        // An UNDEFINED owner falls back to the server text bubble for text, while
                        // images get their own centered view type.
                        DocumentOwner.UNDEFINED -> ItemViewType.TEXT_SERVER.getViewType()
                    }
                DocumentInputType.IMAGES -> {
                    when (item.owner) {
                        DocumentOwner.DRIVER -> ItemViewType.IMAGE_CLIENT.getViewType()
                        DocumentOwner.SERVER -> ItemViewType.IMAGE_SERVER.getViewType()
                        DocumentOwner.UNDEFINED -> ItemViewType.IMAGE_CENTER.getViewType()
                    }
                }
                else -> throw Exception("Registration. Not supported item type")
            }
        } else {
            // Any item that isn't a document is assumed to be an action group; another
            // BaseRegistrationModel subtype fails this cast.
            val actionGroupForReplyModel = item as RegistrationActionGroupForReplyModel
            val actionType = actionGroupForReplyModel.actionGroup.type
            when (actionType) {
                RegistrationActionType.CHOOSE_COUNTRY, RegistrationActionType.ACCEPT_OFFER,
                RegistrationActionType.ACCEPT_OFFER_SELF_EMPLOYED, RegistrationActionType.PARTNER_SELECT,
                RegistrationActionType.OFFER_GO_TAX_APP, RegistrationActionType.CHECK_REGISTRATION_TAX_APP,
                RegistrationActionType.COMPLETE_REGISTRATION,
                RegistrationActionType.RENT_CAR, RegistrationActionType.TAKE_PHOTO, RegistrationActionType.BLOCKED,
                RegistrationActionType.CHOOSE_CITY, RegistrationActionType.WORK_IN_DELIVERY,
                RegistrationActionType.INPUT_ADDRESS_REGISTRATION,
                RegistrationActionType.REPEAT_BIND  -> ItemViewType.SINGLE_BUTTON.getViewType()

                // Only this action type gets the timer view type; it reuses the single-button
                // layout but gets a SingleActionTimerViewHolder.
                RegistrationActionType.REQUEST_REGISTRATION_TAX_APP -> ItemViewType.SINGLE_WITH_TIMER_BUTTON.getViewType()

                RegistrationActionType.CONFIRM_RECOGNITION_RESULT, RegistrationActionType.CONFIRM_ALL_DOCUMENTS,
                RegistrationActionType.INPUT_BANK_DETAILS,
                RegistrationActionType.GO_TAX_APP_WITH_INSTRUCTION,
                RegistrationActionType.CONFIRM_BIND -> ItemViewType.DOUBLE_BUTTON.getViewType()

                RegistrationActionType.CHOOSE_WORK_TYPE, RegistrationActionType.CHOOSE_CAR_TYPE,
                RegistrationActionType.CHOOSE_SELF_EMPLOYED_MODE, RegistrationActionType.OFFER_DELIVERY,
                RegistrationActionType.OFFER_INPUT_REFERRAL_CODE -> ItemViewType.GROUP_BUTTON.getViewType()

                RegistrationActionType.CONFIRM_CITY -> ItemViewType.DOUBLE_BUTTON.getViewType()

                else -> throw Exception("Registration. Not supported item type")
            }
        }
    }

    /**
     * The holder's type, not the item, picks the cast, so the model at this position must match
     * the holder created for its view type.
     */
    override fun onBindViewHolder(holder: BaseRegistrationViewHolder, position: Int) {
        holder.let {
            if (it is BubbleMessageViewHolder) {
                val model = currentList[position] as RegistrationDocument
                // The second argument is true only for the final position, e.g. position 4 in a
                // five-item list.
                it.bind(model, position == currentList.size - 1)
            } else if (it is BaseActionViewHolder) {
                val model = currentList[position] as RegistrationActionGroupForReplyModel
                it.bind(model)
            } else {
                throw IllegalArgumentException("Unexpected holder type")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRegistrationViewHolder {
        // Both one-button view types share the single-button layout, and an unknown value falls
        // back to the server text bubble instead of failing.
        val layout = when (viewType) {
            ItemViewType.TEXT_CLIENT.getViewType() ->
                R.layout.registration_item_text_client_bubble
            ItemViewType.TEXT_SERVER.getViewType() ->
                R.layout.registration_item_text_server_bubble
            ItemViewType.IMAGE_SERVER.getViewType() ->
                R.layout.registration_item_image_server_bubble
            ItemViewType.IMAGE_CLIENT.getViewType() ->
                R.layout.registration_item_image_client_bubble
            ItemViewType.IMAGE_CENTER.getViewType() ->
                R.layout.registration_item_image_center_bubble
            ItemViewType.SINGLE_BUTTON.getViewType(),
            ItemViewType.SINGLE_WITH_TIMER_BUTTON.getViewType() ->
                R.layout.registration_item_single_button
            ItemViewType.DOUBLE_BUTTON.getViewType() ->
                R.layout.registration_item_double_button
            ItemViewType.GROUP_BUTTON.getViewType() ->
                R.layout.registration_item_group_button
            else -> R.layout.registration_item_text_server_bubble
        }
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false lets layout params resolve against the
        // RecyclerView while leaving the attaching to RecyclerView.
        val view: View = inflater.inflate(layout, parent, false)

        // Text types get photoLoader and imageCallback, image types get imageCallback, button
        // types get actionCallback, and an unknown value gets a TextViewHolder to match the
        // fallback layout.
        return when (viewType) {
            ItemViewType.TEXT_CLIENT.getViewType(),
            ItemViewType.TEXT_SERVER.getViewType() ->
                TextViewHolder(photoLoader, view, imageCallback)
            ItemViewType.IMAGE_SERVER.getViewType(),
            ItemViewType.IMAGE_CLIENT.getViewType() ->
                LoadingBubbleViewHolder(view, imageCallback)
            ItemViewType.IMAGE_CENTER.getViewType() ->
                ImageMessageViewHolder(view, imageCallback)
            ItemViewType.SINGLE_BUTTON.getViewType() ->
                SingleActionViewHolder(view, actionCallback)
            ItemViewType.SINGLE_WITH_TIMER_BUTTON.getViewType() ->
                SingleActionTimerViewHolder(view, actionCallback)
            ItemViewType.DOUBLE_BUTTON.getViewType() ->
                DoubleActionViewHolder(view, actionCallback)
            ItemViewType.GROUP_BUTTON.getViewType() ->
                GroupActionViewHolder(view, actionCallback)
            else -> TextViewHolder(photoLoader, view, imageCallback)
        }
    }

    /**
     * Only bubble holders are unbound; since detaching unbinds too, unbind may run again on a
     * holder already unbound.
     */
    override fun onViewRecycled(holder: BaseRegistrationViewHolder) {
        holder.let {
            if (it is BubbleMessageViewHolder) {
                it.unbind()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseRegistrationViewHolder) {
        holder.let {
            if (it is BubbleMessageViewHolder) {
                it.unbind()
            }
        }
    }
}
