/*
 * Function that turns a checksum string into the completable returned by handleActionWithFields on
 * the InputActionHandler's handleInputActionRepository. The action type, message id, address model
 * and requisites are fixed at construction, and only the checksum arrives with each call. The same
 * mapper can therefore be applied to several checksums for one message.
 */
package app.chat2;

import registration.address.RegistrationAddressModel;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import registration.extras.RegistrationActionType;
import requisites.RequisitesModel;
import kotlin.jvm.internal.Intrinsics;

public final class MessageMapper implements Function<String, CompletableSource> {
    public final InputActionHandler owner;
    public final RegistrationActionType actionGroupType;
    public final String messageId;
    public final RegistrationAddressModel params;
    public final RequisitesModel session;

    public MessageMapper(InputActionHandler owner, RegistrationActionType actionGroupType, String messageId, RegistrationAddressModel params, RequisitesModel session) {
        this.owner = owner;
        this.actionGroupType = actionGroupType;
        this.messageId = messageId;
        this.params = params;
        this.session = session;
    }

    @Override
    public CompletableSource apply(String checkSum) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(actionGroupType, "$actionGroupType");
        Intrinsics.checkNotNullParameter(messageId, "$messageId");
        Intrinsics.checkNotNullParameter(checkSum, "checkSum");
        // The action type is sent as its toString() text, followed by checksum, message id,
        // address model and requisites in that order.
        return owner.handleInputActionRepository.handleActionWithFields(actionGroupType.toString(), checkSum, messageId, params, session);
    }
}
