/*
 * Observes values for SmsCodeFragment, and kind selects the reaction. Kind 0 treats each value as
 * error text: it rebuilds the fragment's SMS input state with only the error changed and pushes
 * that state to the view. Any other kind handles completed signing: it tracks an analytics event
 * with the document ids and posts a success notification worded for one or many documents. If the
 * parent back stack has entries, it empties the stack and shows the documents list.
 */
package app.documents.sms;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import routing.DocumentsRouter;

import analytics4.Tracker;

import app.analytics3.ScreenAnalyticsEvent;

import app.listeners.ResultListener;

import app.notification.InAppNotification;

import app.ui.event.Event2;

import gf.s0_2;

import kotlin.collections.ArraysKt;

import ru.zennomex.driver.R;
import ru.zennomex.driver.wilhelm.design.system.component.smscodeinput.SmsCodeInputView;

import ui.input2.SmsCodeInput;

public final class DocumentsSigningHandler implements Observer {
    /**
     * 0 selects error-text updates; every other value selects the signing-success handling.
     */
    public final int kind;
    public final SmsCodeFragment fragment;

    public DocumentsSigningHandler(SmsCodeFragment smsCodeFragment, int i) {
        this.kind = i;
        this.fragment = smsCodeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Tracker tracker;
        switch (this.kind) {
            case 0: {
                SmsCodeFragment this$0 = this.fragment;
                String error = (String) obj;
                int i = SmsCodeFragment.defaultCount;
                SmsCodeInput previous = this$0.smsCodeInput;
                // Every other field is copied from the previous state, so only the error changes,
                // and the new state replaces smsCodeInput before it reaches the view.
                SmsCodeInput smsCodeInput = this$0.smsCodeInput = previous.copy(previous.getEnteredCode(), previous.getValidationInProgress(), error, previous.getCanResendAfterSeconds(), previous.getReceivePhone());
                SmsCodeInputView smsCodeInputView = this$0.smsCodeInputView;
                smsCodeInputView.setSmsCodeInput(smsCodeInput);
                return;
            }
            default: {
                SmsCodeFragment this$0 = this.fragment;
                int i = SmsCodeFragment.defaultCount;
                Bundle bundle = this$0.getArguments();
                String[] documentIds;
                if (bundle == null) {
                    documentIds = null;
                } else {
                    documentIds = bundle.getStringArray("ARG_DOCUMENT_IDS");
                }
                int popped = 0;
                // Missing arguments or a missing ARG_DOCUMENT_IDS both become an empty array, so
                // the event and the message choice below still work.
                if (documentIds == null) {
                    documentIds = new String[0];
                }
                tracker = this$0.analytics;
                tracker.track(new ScreenAnalyticsEvent(ArraysKt.toList(documentIds), 12));
                String string;
                // Only exactly one id uses the singular text. Zero ids, as in the empty fallback,
                // and two or more ids use the plural text.
                if (documentIds.length == 1) {
                    string = this$0.getString(R.string.documents_signing_one_document);
                } else {
                    string = this$0.getString(R.string.documents_signing_many_documents);
                }
                ResultListener featureMediator = this$0.featureMediator;
                // The notification uses fixed ids, the standard style and the default duration,
                // and it goes out through featureMediator before any navigation.
                featureMediator.onResult(new Event2.Track(new InAppNotification("DOCUMENT_SUCCESS_SIGNING_NOTIFICATION_ID", "DOCUMENT_SUCCESS_SIGNING_CLIENT_ID", s0_2.D(new InAppNotification.Content(string, new InAppNotification.Icon.FromDrawable(R.drawable.wilhelm_check_round, R.color.wilhelm_transparent_black, R.color.wilhelm_messages_positive))), InAppNotification.Style.STANDARD, InAppNotification.Duration.DEFAULT, null)));
                DocumentsRouter router = this$0.documentsHostRouter;
                FragmentManager parentFragmentManager = this$0.getParentFragmentManager();
                int backStackCount = parentFragmentManager.getBackStackEntryCount();
                // The count is read once, because popBackStack queues each pop instead of applying
                // it at once. With an empty back stack, nothing is popped and the list is not
                // shown.
                if (backStackCount > 0) {
                    // Pop every back stack entry before showing the container again
                    while (popped < backStackCount) {
                        popped++;
                        parentFragmentManager.popBackStack();
                    }
                    router.showDocumentsList(R.id.fragmentContainer, parentFragmentManager);
                }
                return;
            }
        }
    }
}
