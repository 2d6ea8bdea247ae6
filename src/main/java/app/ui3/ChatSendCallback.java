/*
 * Handles the two callbacks of sending a chat message for ChatNotificationsViewModel, chosen by
 * type. Type 0 treats its argument as a Disposable and posts ReadyState. Any other type treats the
 * argument as a Throwable, passes it on wrapped in an Exception and posts FinishedState(false).
 */
package app.ui3;

import wk.j_2;

public final class ChatSendCallback implements oj.f_2 {

    public ChatSendCallback(ChatNotificationsViewModel chatnotificationsviewmodel, int i) {
        this.type = i;
        this.owner = chatnotificationsviewmodel;

    }

    @Override
    public final void d(Object obj) {
        String s;
        t11.a_2.a_3 logger;
        switch(this.type) {
            case 0:
                ChatNotificationsViewModel chatnotificationsviewmodel = this.owner;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable)obj;
                j_2.e(chatnotificationsviewmodel, "this$0");
                chatnotificationsviewmodel.stateLiveData.l(ChatNotificationsViewModel.ChatNotificationState.ReadyState.INSTANCE);
                return;

            default:
                ChatNotificationsViewModel chatnotificationsviewmodel1 = this.owner;
                Throwable throwable = (Throwable)obj;
                j_2.e(chatnotificationsviewmodel1, "this$0");
                s = "Failed to send chat message";
                // Wrapping keeps the original Throwable as the cause and adds a fixed message
                // before the exception is handed to the e method of t11.a_2.a.
                Exception exception = new Exception(s, throwable);
                logger = t11.a_2.a;
                logger.e(exception);
                chatnotificationsviewmodel1.stateLiveData.l(new ChatNotificationsViewModel.ChatNotificationState.FinishedState(false));
                return;
        }
    }

    public final int type;
    public final ChatNotificationsViewModel owner;
}
