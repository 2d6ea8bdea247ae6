/*
 * RxJava Function on a ChatMessagesLoader, switched by mode. Mode 0 ignores its Integer argument
 * and returns the loader's getMessages() result. Any other mode takes one RegistrationDocument and
 * returns l0_2 built from it, with a millisecond value passed to q.
 */
package app.chat2;

import io.reactivex.functions.Function;
import registration.extras.RegistrationDocument;
import kotlin.jvm.internal.Intrinsics;
import xj.l0_2;

import java.util.concurrent.TimeUnit;

public final class MessageDelayMapper implements Function {
    public final int mode;

    public final ChatMessagesLoader owner;

    public MessageDelayMapper(ChatMessagesLoader owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object apply(Object param) {
        switch (mode) {
            case 0: {
                ChatMessagesLoader owner = this.owner;
                Integer it = (Integer) param;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                return owner.getMessagesUseCase.getMessages();
            }
            default: {
                ChatMessagesLoader owner = this.owner;
                RegistrationDocument model = (RegistrationDocument) param;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(model, "model");
                // The value is zero while delayedMessages is empty; otherwise it is 1500 when the
                // getNewDelayInRegistration flag is on and 5000 when it is off. Example: two
                // delayed messages and the flag off give 5000.
                long delay = owner.getDelayedMessages().isEmpty() ? 0 : ((Boolean) owner.features.getNewDelayInRegistration().value).booleanValue() ? 1500 : 5000;
                return new l0_2(model).q(delay, TimeUnit.MILLISECONDS);
            }
        }
    }
}
