/*
 * One click listener that runs one of two handlers, picked by the constructor used. The
 * four-object constructor with the Boolean and fragment saves an address through the fragment's
 * view model. The one with the view holder sends the tapped registration action and a built reply
 * to the holder's click listener. The generic fields flag, text and owner hold different types in
 * each case, and onClick casts them back before use.
 */
package address.edit;

import android.view.View;

import java.util.Objects;

import app.ui.bubble.ButtonTransitionListener;
import app.ui.bubble.SingleActionViewHolder;
import app.ui.fill.ButtonView;

import registration.extras.RegistrationAction2;
import registration.extras.RegistrationActionGroupForReplyModel;
import registration.extras.RegistrationActionGroupModel;
import registration.extras.RegistrationActionModel;

import viewmodel.ChatBannerViewModel;

public final class ChatClickHandler implements View.OnClickListener {
    /**
     * Only 0 selects the address-save path; any other value, including the 1 set by the
     * view-holder constructor, runs the default branch.
     */
    public final int variant;
    public final RegistrationActionGroupModel actionGroup;
    /**
     * Holds a Boolean on the save path and the SingleActionViewHolder on the action path, so its
     * meaning depends on variant.
     */
    public final Object flag;
    public final Object owner;
    public final Object text;

    @Override
    public final void onClick(View view) {
        // Case 0 has no body and leaves the switch to run the save code below it; the default
        // branch returns before reaching that code.
        switch (this.variant) {
            default: {
                SingleActionViewHolder holder = (SingleActionViewHolder)this.flag;
                RegistrationActionModel action = (RegistrationActionModel)this.text;
                RegistrationActionGroupForReplyModel actionGroupForReply = (RegistrationActionGroupForReplyModel)this.owner;
                RegistrationActionGroupModel actionGroup = this.actionGroup;
                int initialIndex = SingleActionViewHolder.INITIAL_INDEX;
                wk.j_2.e(holder, "this$0");
                wk.j_2.e(action, "$action");
                wk.j_2.e(actionGroupForReply, "$actionGroupForReply");
                wk.j_2.e(actionGroup, "$actionGroup");
                // Only the finish-registration action hides the button's text, with a transition
                // listener bound to the holder; every action, this one included, then reaches the
                // click listener.
                if (action.getType() == RegistrationAction2.FINISH_COMPLETE_REGISTRATION) {
                    holder.singleButton.hideText(true, new ButtonTransitionListener(holder));
                }
                // The reply is built from the group and the action, and is sent with the reply
                // group's message id.
                holder.clickListener.onAction(actionGroupForReply.getMessageId(), action, holder.buildReply(actionGroup, action));
                return;
            }
            case 0: 
        }
        RegistrationActionGroupModel actionGroup = this.actionGroup;
        Boolean checked = (Boolean)this.flag;
        String text = (String)this.text;
        InputAddressFragment fragment = (InputAddressFragment)this.owner;
        wk.j_2.e(fragment, "this$0");
        // A null group, flag or text ends the click with nothing saved; the fragment is not part
        // of this null check.
        if (actionGroup == null || checked == null || text == null) return;
        ChatBannerViewModel viewModel = fragment.getViewModel();
        boolean isChecked = checked;
        Objects.requireNonNull(viewModel);
        // The fragment's save click: the address goes out for the action group, the flag says
        // whether it edits a sent one, the text is the chat message's id.
        viewModel.saveAddress(actionGroup, isChecked, text);
    }

    /**
     * Sets variant 1, storing the holder in flag, the action in text and the reply group in owner.
     */
    public ChatClickHandler(SingleActionViewHolder singleActionViewHolder, RegistrationActionModel registrationActionModel, RegistrationActionGroupForReplyModel registrationActionGroupForReplyModel, RegistrationActionGroupModel registrationActionGroupModel) {
        this.variant = 1;
        this.flag = singleActionViewHolder;
        this.text = registrationActionModel;
        this.owner = registrationActionGroupForReplyModel;
        this.actionGroup = registrationActionGroupModel;
    }

    /**
     * Sets variant 0, storing the Boolean in flag, the String in text and the fragment in owner.
     */
    public ChatClickHandler(RegistrationActionGroupModel registrationActionGroupModel, Boolean checked, String text, InputAddressFragment inputAddressFragment) {
        this.variant = 0;
        this.actionGroup = registrationActionGroupModel;
        this.flag = checked;
        this.text = text;
        this.owner = inputAddressFragment;
    }
}
