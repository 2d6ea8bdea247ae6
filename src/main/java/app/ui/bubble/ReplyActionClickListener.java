/*
 * Handles a click on a reply action by sending the message's id, the chosen action and a reply
 * built by the owning view holder to that holder's click listener. The constructor stores the
 * owner, the reply group, the action, its action group and an integer kind. When clicked, the kind
 * selects a switch branch, but both branches run identical steps, so every kind value gives the
 * same result. The clicked View itself is never read.
 */
package app.ui.bubble;

import android.view.View;
import registration.extras.RegistrationActionGroupForReplyModel;
import registration.extras.RegistrationActionGroupModel;
import registration.extras.RegistrationActionModel;

public final class ReplyActionClickListener implements View.OnClickListener {
    /**
     * Only selects the switch branch in onClick, and every value leads to the same call.
     */
    public final int kind;
    public final DoubleActionViewHolder owner;
    public final RegistrationActionGroupForReplyModel replyGroup;
    public final RegistrationActionModel action;
    public final RegistrationActionGroupModel actionGroup;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    DoubleActionViewHolder owner = this.owner;
                    RegistrationActionGroupForReplyModel replyGroup = this.replyGroup;
                    RegistrationActionModel action = this.action;
                    RegistrationActionGroupModel actionGroup = this.actionGroup;
                    wk.j_2.e(owner, "this$0");
                    wk.j_2.e(replyGroup, "$actionGroupForReply");
                    wk.j_2.e(action, "$action");
                    wk.j_2.e(actionGroup, "$actionGroup");
                    // The message id comes from the reply group, while owner.buildReply builds the
                    // reply from the action group and the action.
                    owner.clickListener.onAction(replyGroup.getMessageId(), action, owner.buildReply(actionGroup, action));
                    return;
                }
            default:
                {
                    DoubleActionViewHolder owner = this.owner;
                    RegistrationActionGroupForReplyModel replyGroup = this.replyGroup;
                    RegistrationActionModel action = this.action;
                    RegistrationActionGroupModel actionGroup = this.actionGroup;
                    wk.j_2.e(owner, "this$0");
                    wk.j_2.e(replyGroup, "$actionGroupForReply");
                    wk.j_2.e(action, "$action");
                    wk.j_2.e(actionGroup, "$actionGroup");
                    owner.clickListener.onAction(replyGroup.getMessageId(), action, owner.buildReply(actionGroup, action));
                    return;
                }
        }
    }

    /**
     * The kind comes last in the argument list even though it is assigned first.
     */
    public ReplyActionClickListener(DoubleActionViewHolder owner, RegistrationActionGroupForReplyModel replyGroup, RegistrationActionModel action, RegistrationActionGroupModel actionGroup, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.replyGroup = replyGroup;
        this.action = action;
        this.actionGroup = actionGroup;
    }
}
