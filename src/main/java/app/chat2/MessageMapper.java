package app.chat2;

import nm0.MessageParams;
import io.reactivex.functions.Function;
import registration.extras.RegistrationActionType;
import requisites.RequisitesModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each emitted checksum into a handleInputAction call, using the values captured when the
 * mapper was built.
 */
public final class MessageMapper implements Function<String, Object> {
    public final InputActionHandler owner;
    public final RegistrationActionType actionGroupType;
    public final String messageId;
    public final MessageParams params;
    public final RequisitesModel session;

    public MessageMapper(InputActionHandler owner, RegistrationActionType actionGroupType, String messageId, MessageParams params, RequisitesModel session) {
        this.owner = owner;
        this.actionGroupType = actionGroupType;
        this.messageId = messageId;
        this.params = params;
        this.session = session;
    }

    @Override
    public Object apply(String checkSum) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(actionGroupType, "$actionGroupType");
        Intrinsics.checkNotNullParameter(messageId, "$messageId");
        Intrinsics.checkNotNullParameter(checkSum, "checkSum");
        // The action group is passed as its toString() text, not as the enum value.
        return owner.handleInputActionRepository.handleInputAction(actionGroupType.toString(), checkSum, messageId, params, session);
    }
}
