package attachments;

/**
 * Provides the registration chat's attachments view model to the registration component; it needs
 * nothing, so one instance serves.
 */
public final class ChatAttachmentsViewModelFactory implements fj.d_2<ChatAttachmentsViewModel> {

    public static final class Holder {
        public static final ChatAttachmentsViewModelFactory instance = new ChatAttachmentsViewModelFactory();
    }

    @Override
    public ChatAttachmentsViewModel get() {
        return new ChatAttachmentsViewModel();
    }
}
